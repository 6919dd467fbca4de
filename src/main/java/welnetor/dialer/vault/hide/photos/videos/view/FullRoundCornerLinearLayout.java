/*
 * Gives a LinearLayout one of two rounded background drawables when it is inflated, choosing the
 * dark one when the night-mode check or the dark-mode flag is on.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class FullRoundCornerLinearLayout extends LinearLayout {
    public FullRoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    private void applyBackground() {
        Context context = MyApplication.getInstance().getApplicationContext();
        int bgRes = (ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled())
                ? R.drawable.bg_full_roundcorner_dark_mode
                : R.drawable.bg_full_roundcorner;
        // This runs after super, so it replaces any background set in XML. The choice is not
        // revisited if the mode changes later.
        setBackgroundResource(bgRes);
    }
}
