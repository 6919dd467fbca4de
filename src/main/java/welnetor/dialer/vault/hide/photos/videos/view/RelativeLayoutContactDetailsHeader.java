/*
 * Header layout for a contact details screen that sets its background in the constructor: the
 * shared dark mode color when either dark mode check is true, otherwise a fixed color string.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RelativeLayoutContactDetailsHeader extends RelativeLayout {

    public RelativeLayoutContactDetailsHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            setBackgroundColor(applicationContext.getResources().getColor(R.color.colorPrimaryDarkMode));
        } else {
            // The light color comes from a hard-coded string, not a color resource, so resource
            // qualifiers do not affect it and it has to be edited here.
            setBackgroundColor(Color.parseColor("#0d000000"));
        }
    }
}
