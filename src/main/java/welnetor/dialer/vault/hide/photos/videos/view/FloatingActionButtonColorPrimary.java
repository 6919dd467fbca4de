/*
 * Gives a Material floating action button a background tint and an icon when it is inflated. The
 * tint is the primary color or its dark-mode variant, chosen by the night-mode check or the
 * dark-mode flag.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionButtonColorPrimary extends FloatingActionButton {
    public FloatingActionButtonColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeTint();
    }

    private void applyThemeTint() {
        int colorRes;
        // Either check alone selects the dark-mode tint; light is used only when both are off.
        if (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled()) {
            colorRes = R.color.colorPrimaryDarkMode;
        } else {
            colorRes = R.color.colorPrimary;
        }

        // ColorStateList.valueOf yields one color for every state, so pressed and disabled states
        // share this tint.
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(colorRes)));
        // The icon is fixed here, after super, so any icon source given in XML is overwritten.
        setImageResource(R.drawable.ic_add_white_24dp);
    }
}
