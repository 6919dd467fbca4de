/*
 * Styles a search field as one unit when it is inflated. Its background drawable, hint color, text
 * color and leading search icon all switch together between a dark set and a light set. The mode
 * is read once from the night-mode check and the dark-mode flag, so a field keeps its look until
 * it is inflated again.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class EditTextSearchBox extends AppCompatEditText {
    public EditTextSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeStyle();
    }

    private void applyThemeStyle() {
        Drawable icon;
        Context context = MyApplication.getInstance().getApplicationContext();
        // The mode is computed once so that the four settings below always agree on it.
        boolean isNight = ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled();

        if (isNight) {
            // setBackgroundResource replaces any background set in XML for this view.
            setBackgroundResource(R.drawable.searchbox_dark_mode);
            setHintTextColor(context.getResources().getColor(R.color.white_30));
            setTextColor(context.getResources().getColor(R.color.white));
            // Colors and drawables here come from the application context's resources, not from
            // the context passed to the constructor.
            icon = context.getResources().getDrawable(R.drawable.ic_search_white);
        } else {
            setBackgroundResource(R.drawable.searchbox);
            setHintTextColor(context.getResources().getColor(R.color.pdlg_color_gray));
            setTextColor(context.getResources().getColor(R.color.black));
            icon = context.getResources().getDrawable(R.drawable.search);
        }

        // The freshly loaded drawable has empty bounds, so size it to its intrinsic dimensions
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
