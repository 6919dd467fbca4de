/*
 * Relative layout counterpart of the rounded-corner linear layout, using the same two drawables
 * and the same dark mode test, applied once during construction.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RoundCornerBGRelativeLayout extends RelativeLayout {
    public RoundCornerBGRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    private void applyBackground() {
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            // Any background from XML is overwritten here, and an existing view does not switch
            // drawables if dark mode changes afterwards.
            setBackgroundResource(R.drawable.bg_main_roundcorner_dark_mode);
        } else {
            setBackgroundResource(R.drawable.bg_main_roundcorner);
        }
    }
}
