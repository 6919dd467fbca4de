/*
 * Gives an AppCompat button a background color picked once, when it is inflated, from the app-wide
 * night-mode check and the dark-mode flag. A later change to either one does not recolor buttons
 * that already exist.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class ButtonColorPrimary extends AppCompatButton {
    public ButtonColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context context = MyApplication.getInstance().getApplicationContext();
        // The light color is used only when both checks are off, so either one alone picks the
        // dark-mode color.
        int resId = (!ThemeUtils.isNightMode(context) && !DarkModeState.isDarkModeEnabled())
                ? R.color.colorPrimary
                : R.color.colorPrimaryDarkMode;

        // This runs after super, so it replaces any background drawable given in XML with a plain
        // color.
        setBackgroundColor(context.getResources().getColor(resId));
    }
}
