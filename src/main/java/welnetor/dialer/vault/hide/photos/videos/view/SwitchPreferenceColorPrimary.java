/*
 * Switch preference that recolors its title, summary and switch each time its row is bound.
 * findSwitch walks the bound row to locate the platform Switch, and onBindView picks white text
 * and gray-based tints when either dark mode check is true, black text and primary-based tints
 * otherwise. Text colors apply on every API level; switch tints apply only from API 23 and only
 * when a Switch was found.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class SwitchPreferenceColorPrimary extends SwitchPreference {
    public SwitchPreferenceColorPrimary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SwitchPreferenceColorPrimary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SwitchPreferenceColorPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreferenceColorPrimary(Context context) {
        super(context);
    }

    // Depth-first search for the first Switch inside the given view hierarchy.
    private Switch findSwitch(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof Switch) {
                return (Switch) childAt;
            }
            // The recursive result is stored back in childAt only to test it for null; a non-null
            // result is already a Switch and ends the whole search, so a nested group is searched
            // before later siblings.
            if ((childAt instanceof ViewGroup) && (childAt = this.findSwitch((ViewGroup) childAt)) != null) {
                return (Switch) childAt;
            }
        }
        // Null means no Switch anywhere below viewGroup, including an empty group, and callers
        // must check for it.
        return null;
    }

    @Override
    protected void onBindView(View view) {
        int version = Build.VERSION.SDK_INT;
        super.onBindView(view);
        // Both lookups assign straight to VaultFontTextView, so the row layout must use that type
        // for its title and summary or the cast fails when the row binds.
        VaultFontTextView textView = view.findViewById(android.R.id.title);
        VaultFontTextView summaryView = view.findViewById(android.R.id.summary);
        // The cast assumes the bound row view is a ViewGroup.
        Switch switchView = findSwitch((ViewGroup) view);
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ThemeUtils.isDarkMode(applicationContext) || DarkModeState.isEnabled()) {
            textView.setTextColor(applicationContext.getResources().getColor(R.color.white));
            summaryView.setTextColor(applicationContext.getResources().getColor(R.color.white));
            // setThumbTintList and Context.getColor need API 23, hence the version check; below it
            // the switch keeps its default tint while the text is still recolored.
            if (switchView != null && version >= Build.VERSION_CODES.M) {
                switchView.setThumbTintList(DarkModeState.createTintList(getContext().getColor(R.color.pdlg_color_gray), getContext().getColor(R.color.colorPrimaryDarkMode)));
                switchView.setTrackTintList(DarkModeState.createTintList(getContext().getColor(R.color.pdlg_color_gray), getContext().getColor(R.color.colorPrimaryDarkMode)));
            }
        } else {
            textView.setTextColor(applicationContext.getResources().getColor(R.color.black));
            summaryView.setTextColor(applicationContext.getResources().getColor(R.color.black_alpha_50));

            if (switchView != null && version >= Build.VERSION_CODES.M) {
                switchView.setThumbTintList(DarkModeState.createTintList(getContext().getColor(R.color.colorPrimary), getContext().getColor(R.color.pdlg_color_gray)));
                switchView.setTrackTintList(DarkModeState.createTintList(getContext().getColor(R.color.colorPrimary), getContext().getColor(R.color.pdlg_color_gray)));
            }
        }
    }
}
