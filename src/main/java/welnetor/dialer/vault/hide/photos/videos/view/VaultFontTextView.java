package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the vault font (assets/fonts/vaultfont.otf), read once per instance.
 */
public class VaultFontTextView extends AppCompatTextView {
    public VaultFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/vaultfont.otf"));
    }
}
