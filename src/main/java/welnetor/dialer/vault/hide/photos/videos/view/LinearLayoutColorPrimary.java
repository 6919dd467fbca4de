/*
 * Fills a LinearLayout with the primary color or its dark-mode variant, chosen once when it is
 * inflated from the night-mode check and the dark-mode flag.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class LinearLayoutColorPrimary extends LinearLayout {
    public LinearLayoutColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        int colorRes = (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled())
                ? R.color.colorPrimaryDarkMode
                : R.color.colorPrimary;
        // The mode is checked through the application context, but the color comes from this
        // view's own resources. This runs after super, so it replaces any XML background.
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
