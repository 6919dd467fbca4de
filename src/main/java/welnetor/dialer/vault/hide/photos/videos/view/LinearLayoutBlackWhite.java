/*
 * Fills a LinearLayout with white or the dark-mode primary color, chosen once when it is inflated
 * from the night-mode check and the dark-mode flag.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class LinearLayoutBlackWhite extends LinearLayout {
    public LinearLayoutBlackWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context context = MyApplication.getInstance().getApplicationContext();
        int colorRes = (ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled())
                ? R.color.colorPrimaryDarkMode
                : R.color.white;

        // This runs after super, so the plain color replaces any background drawable set in XML.
        // The layout keeps this color until it is inflated again.
        setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
