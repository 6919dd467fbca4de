/*
 * Footer text view for the dialer that picks its text color once when created: gray when either
 * dark mode check is true, otherwise the dialer footer color.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class TextViewDialerFooter extends AppCompatTextView {

    public TextViewDialerFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTextColor();
    }

    private void applyTextColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            // The dialer number view uses this same gray in dark mode, so the two views differ
            // only in light mode.
            setTextColor(applicationContext.getResources().getColor(R.color.pdlg_color_gray));
        } else {
            setTextColor(applicationContext.getResources().getColor(R.color.dialer_footer_txt_color));
        }
    }
}
