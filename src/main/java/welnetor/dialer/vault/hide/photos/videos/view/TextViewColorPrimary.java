/*
 * Text view whose color is fixed at construction: white when either dark mode check is true,
 * otherwise the primary color.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class TextViewColorPrimary extends AppCompatTextView {

    public TextViewColorPrimary(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTextColor();
    }

    private void applyTextColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            // Colors are read from the application context's resources, not from the context
            // passed to the constructor, and they overwrite any textColor given in XML.
            setTextColor(applicationContext.getResources().getColor(R.color.white));
        } else {
            setTextColor(applicationContext.getResources().getColor(R.color.colorPrimary));
        }
    }
}
