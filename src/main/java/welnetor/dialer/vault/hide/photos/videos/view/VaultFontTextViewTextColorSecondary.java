/*
 * Secondary-text counterpart of the primary font text view: the same asset font in bold style,
 * with the white_30 color in dark mode and the secondary text color otherwise, all set once in the
 * constructor.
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

public class VaultFontTextViewTextColorSecondary extends AppCompatTextView {

    public VaultFontTextViewTextColorSecondary(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFontAndColor();
    }

    private void applyFontAndColor() {
        // The font file is read from assets for every instance constructed; a missing asset makes
        // createFromAsset throw, so the view cannot be inflated.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/vaultfont.otf"), 1);
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            setTextColor(getResources().getColor(R.color.white_30));
        } else {
            setTextColor(getResources().getColor(R.color.TextColorSecondary));
        }
    }
}
