/*
 * Shows one of two no-contacts drawables in an AppCompat image view, picked once when it is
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

public class ImageViewNoContacts extends AppCompatImageView {
    public ImageViewNoContacts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThemeIcon();
    }

    private void setThemeIcon() {
        int icon = (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled())
                ? R.drawable.ic_contacts_white
                : R.drawable.ic_no_contacts;
        // This runs after super, so any image source from XML is replaced. A later mode change
        // leaves this icon as it is.
        setImageResource(icon);
    }
}
