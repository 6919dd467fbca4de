/*
 * Image view that gives itself a round background drawable, chosen by the same dark mode test as
 * the other views, plus equal padding on all four sides.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RoundBGImageView extends AppCompatImageView {
    public RoundBGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    private void applyBackground() {
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            setBackgroundResource(R.drawable.bg_round_dark_mode);
        } else {
            setBackgroundResource(R.drawable.bg_round);
        }
        // getDimension returns pixels as a float and the cast truncates it; the padding is set
        // after the superclass has read the XML attributes, so it replaces any padding declared in
        // the layout.
        int dimension = (int) getResources().getDimension(R.dimen._17dp);
        setPadding(dimension, dimension, dimension, dimension);
    }
}
