/*
 * Shows one of two add-contact drawables in an AppCompat image view, chosen once when it is
 * inflated. The white one is used when the night-mode check or the dark-mode flag is on.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class ImageViewAddContacts extends AppCompatImageView {
    public ImageViewAddContacts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThemeIcon();
    }

    private void setThemeIcon() {
        int icon = (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled())
                ? R.drawable.ic_add_contacts_white
                : R.drawable.add_contact;
        // This runs after super, so it overwrites any image source given in XML. Toggling the mode
        // later does not swap the icon.
        setImageResource(icon);
    }
}
