/*
 * Preference category whose title color follows the app's dark mode: white when either the theme
 * check or the dark mode flag is on, otherwise the primary color. The color is chosen in
 * onBindView, so each time the row is bound it reads the current dark mode state instead of a
 * value fixed at construction.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class PreferenceCategoryColorPrimary extends PreferenceCategory {
    public PreferenceCategoryColorPrimary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor ends with init(), so setup placed there runs whichever constructor the
        // inflater picks.
        init();
    }

    public PreferenceCategoryColorPrimary(Context context) {
        super(context);
        init();
    }

    public PreferenceCategoryColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreferenceCategoryColorPrimary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The row layout must hold a TextView with the platform title id, because the cast and the
        // setTextColor calls below assume it.
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        if (ThemeUtils.isDarkMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isEnabled()) {
            titleView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            titleView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.colorPrimary));
        }
    }
}
