/*
 * Linear layout that sets a rounded-corner background drawable once in its constructor, taking the
 * dark mode variant when either the theme check or the dark mode flag is true.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RoundCornerBGLinearLayout extends LinearLayout {
    public RoundCornerBGLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    private void applyBackground() {
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            // A background set in XML is replaced here, because this runs after the superclass
            // constructor has applied the layout attributes.
            setBackgroundResource(R.drawable.bg_main_roundcorner_dark_mode);
        } else {
            setBackgroundResource(R.drawable.bg_main_roundcorner);
        }
    }
}
