/*
 * Toolbar that sets its background to the dark mode color or the primary color, by the usual two
 * dark mode checks, and makes its title white in both modes.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class ToolbarColorPrimary extends Toolbar {

    public ToolbarColorPrimary(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyColors();
    }

    private void applyColors() {
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkMode));
        } else {
            setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // The title color is set outside the branch, so it is white in both modes, and a title set
        // later still shows in this color.
        setTitleTextColor(getResources().getColor(R.color.white));
    }
}
