/*
 * Recolors a third-party MaterialEditText once, when it is inflated. It picks a text resource and
 * a hint resource for dark mode (the night-mode check or the dark-mode flag) or for light mode,
 * then applies them.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.util.AttributeSet;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class MaterialEditTextColorPrimary extends MaterialEditText {
    public MaterialEditTextColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeColors();
    }

    private void applyThemeColors() {
        Context context = MyApplication.getInstance().getApplicationContext();
        int textColorRes;
        int hintColorRes;

        // Either check selects the white and gray pair; only when both are off does the field use
        // the primary color and its half-strength variant.
        if (ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled()) {
            textColorRes = R.color.white;
            hintColorRes = R.color.pdlg_color_gray;
            // The text-selection highlight is set to match the chosen text color in each mode.
            setHighlightColor(context.getResources().getColor(R.color.white));
        } else {
            textColorRes = R.color.colorPrimary;
            hintColorRes = R.color.colorPrimary_50;
            setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // The primary and hint colors share one resource, and the text and base colors share the
        // other, so each pair stays matched in both modes.
        setPrimaryColor(context.getResources().getColor(hintColorRes));
        setMetHintTextColor(context.getResources().getColor(hintColorRes));
        setMetTextColor(context.getResources().getColor(textColorRes));
        setBaseColor(context.getResources().getColor(textColorRes));
    }
}
