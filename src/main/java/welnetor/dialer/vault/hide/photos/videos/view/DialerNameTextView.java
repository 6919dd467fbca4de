/*
 * Sets the text color of an AppCompat text view once, when it is inflated, to black or gray,
 * depending on the night-mode check and the dark-mode flag.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class DialerNameTextView extends AppCompatTextView {
    public DialerNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextColor();
    }

    private void applyTextColor() {
        Context context = MyApplication.getInstance().getApplicationContext();
        // Black only when both checks are off; either one gives the gray. Because this runs after
        // super, it replaces any text color set in the layout.
        int colorRes = (!ThemeUtils.isNightMode(context) && !DarkModeState.isDarkModeEnabled())
                ? R.color.black
                : R.color.pdlg_color_gray;
        setTextColor(context.getResources().getColor(colorRes));
    }
}
