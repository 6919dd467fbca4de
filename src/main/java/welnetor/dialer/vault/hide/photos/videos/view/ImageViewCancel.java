/*
 * Shows one of two clear drawables in an AppCompat image view, picked once when it is inflated.
 * The white one is used when the night-mode check or the dark-mode flag is on.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class ImageViewCancel extends AppCompatImageView {
    public ImageViewCancel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThemeIcon();
    }

    private void setThemeIcon() {
        int icon = (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled())
                ? R.drawable.ic_clear_white
                : R.drawable.cancel;
        // This runs after super, so it replaces any image source from XML. The icon does not
        // follow later mode changes.
        setImageResource(icon);
    }
}
