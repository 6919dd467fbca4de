/*
 * Sets the text color of an AppCompat edit field once, when it is inflated, to a light or a dark
 * resource chosen by the app-wide theme checks.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class DialerEditText extends AppCompatEditText {
    public DialerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextColor();
    }

    private void applyTextColor() {
        Context context = MyApplication.getInstance().getApplicationContext();
        // The light resource is used only when both checks are off; either one picks the gray.
        // This runs after super, so it overrides any text color set in XML.
        int colorRes = (!ThemeUtils.isNightMode(context) && !DarkModeState.isDarkModeEnabled())
                ? R.color.dialer_txt_light_color
                : R.color.pdlg_color_gray;
        setTextColor(context.getResources().getColor(colorRes));
    }
}
