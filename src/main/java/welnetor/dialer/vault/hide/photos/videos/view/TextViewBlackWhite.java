/*
 * Text view that sets white text in dark mode, by the theme check or the dark mode flag, and black
 * text otherwise, once during construction.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class TextViewBlackWhite extends AppCompatTextView {

    public TextViewBlackWhite(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTextColor();
    }

    private void applyTextColor() {
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            // This color replaces any textColor from XML, since it is set after the superclass has
            // applied the layout attributes.
            setTextColor(getResources().getColor(R.color.white));
        } else {
            setTextColor(getResources().getColor(R.color.black));
        }
    }
}
