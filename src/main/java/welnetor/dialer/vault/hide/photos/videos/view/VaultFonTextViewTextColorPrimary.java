/*
 * Text view that loads a custom font from the app's assets and sets the text color for dark or
 * light mode, both during construction. The method is public, so it can be called again to reapply
 * font and color.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class VaultFonTextViewTextColorPrimary extends AppCompatTextView {
    public VaultFonTextViewTextColorPrimary(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFontAndColor();
    }

    public void applyFontAndColor() {
        // createFromAsset loads the font file on every call, and the style argument 1 is
        // Typeface.BOLD.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/vaultfont.otf"), 1);
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            setTextColor(getResources().getColor(R.color.white));
        } else {
            setTextColor(getResources().getColor(R.color.TextColorPrimary));
        }
    }
}
