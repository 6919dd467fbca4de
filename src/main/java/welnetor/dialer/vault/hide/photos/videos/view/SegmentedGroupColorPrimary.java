/*
 * Segmented control from the hoang8f library whose tint color is set at construction: gray when
 * either dark mode check is true, otherwise the primary color.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class SegmentedGroupColorPrimary extends info.hoang8f.android.segmented.SegmentedGroup {

    public SegmentedGroupColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTintColor();
    }

    private void applyTintColor() {
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            // The tint is fixed here once; a later change of dark mode does not reach controls
            // that were already created.
            setTintColor(applicationContext.getResources().getColor(R.color.pdlg_color_gray));
        } else {
            setTintColor(applicationContext.getResources().getColor(R.color.colorPrimary));
        }
    }
}
