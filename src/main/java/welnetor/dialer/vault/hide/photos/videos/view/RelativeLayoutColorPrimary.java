/*
 * Relative layout that paints its own background at construction: a dark mode color when either
 * the theme check or the dark mode flag is true, otherwise the dialer background color.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RelativeLayoutColorPrimary extends RelativeLayout {

    public RelativeLayoutColorPrimary(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The color is picked once here, so an existing view keeps its color if dark mode changes
        // later; only views inflated afterwards see the new state.
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            setBackgroundColor(applicationContext.getResources().getColor(R.color.colorPrimaryDarkMode));
        } else {
            setBackgroundColor(applicationContext.getResources().getColor(R.color.color_dialer_background));
        }
    }
}
