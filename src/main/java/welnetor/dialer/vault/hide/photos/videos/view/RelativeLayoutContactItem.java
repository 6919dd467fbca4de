/*
 * Row layout for contact items that sets its background once at construction; dark mode, by the
 * theme check or the flag, selects a second dark color, otherwise the dialer background.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class RelativeLayoutContactItem extends RelativeLayout {

    public RelativeLayoutContactItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            // Dark mode here uses colorPrimaryDarkMode2 while the header and primary layouts use
            // colorPrimaryDarkMode, so changing one of those colors does not change the other.
            setBackgroundColor(applicationContext.getResources().getColor(R.color.colorPrimaryDarkMode2));
        } else {
            setBackgroundColor(applicationContext.getResources().getColor(R.color.color_dialer_background));
        }
    }
}
