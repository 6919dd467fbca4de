/*
 * Turns a plain View into a divider whose fill color is picked once, when it is constructed, from
 * the night-mode check and the dark-mode flag.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class ContactItemDivider extends View {
    public ContactItemDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackgroundColor();
    }

    private void applyBackgroundColor() {
        Context context = MyApplication.getInstance().getApplicationContext();
        int color;
        // In dark mode the color is a resource looked up through the application context. In light
        // mode it is a fixed literal.
        if (ThemeUtils.isNightMode(context) || DarkModeState.isDarkModeEnabled()) {
            color = context.getResources().getColor(R.color.pdlg_color_gray);
        } else {
            // parseColor reads this eight-digit hex string as an ARGB value, so this color does
            // not depend on resources or configuration.
            color = Color.parseColor("#26000000");
        }
        setBackgroundColor(color);
    }
}
