/*
 * Text view for the dialer number that sets its text color in the constructor: gray when the theme
 * check or the dark mode flag reports dark mode, and the light dialer text color otherwise.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class TextViewDialerNumber extends AppCompatTextView {

    public TextViewDialerNumber(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTextColor();
    }

    private void applyTextColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        // Either check alone is enough to select the dark color; both must be false for the light
        // one.
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            setTextColor(applicationContext.getResources().getColor(R.color.pdlg_color_gray));
        } else {
            setTextColor(applicationContext.getResources().getColor(R.color.dialer_txt_light_color));
        }
    }
}
