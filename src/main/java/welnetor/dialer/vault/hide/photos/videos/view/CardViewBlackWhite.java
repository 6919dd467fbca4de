/*
 * Styles a CardView once, when it is inflated: its surface color follows the night and dark-mode
 * checks, and its corner radius and elevation come from fixed dimension resources.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class CardViewBlackWhite extends CardView {
    public CardViewBlackWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeColors();
    }

    private void applyThemeColors() {
        int colorRes;
        Context context = MyApplication.getInstance().getApplicationContext();
        // Either check turns on the dark surface. The result is read only here, so cards inflated
        // before a toggle keep their old color.
        if (ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled()) {
            colorRes = R.color.colorPrimaryDarkMode2;
        } else {
            colorRes = R.color.white;
        }
        setCardBackgroundColor(getResources().getColor(colorRes));
        // Radius and elevation are set after super, so they override any corner radius or
        // elevation given in XML.
        setRadius(getResources().getDimension(R.dimen._10dp));
        setCardElevation(getResources().getDimension(R.dimen._1dp));
    }
}
