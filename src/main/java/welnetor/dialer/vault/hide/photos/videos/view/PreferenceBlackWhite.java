/*
 * A framework Preference that recolors its title and summary each time its row view is bound. In
 * dark mode both are white; otherwise the title is black and the summary uses the black_alpha_50
 * resource. Because the check runs in onBindView rather than in a constructor, a row that is bound
 * again after a mode change picks up the new colors.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.DarkModeState;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.ThemeUtils;

public class PreferenceBlackWhite extends Preference {

    /**
     * All four constructors only pass through to Preference, so the class can be created in code
     * or inflated from preference XML, with or without style attributes.
     */
    public PreferenceBlackWhite(Context context) {
        super(context);
    }

    public PreferenceBlackWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceBlackWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreferenceBlackWhite(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The bound layout must hold TextViewBlackWhite views under the framework title and
        // summary ids. Any other type fails the cast, and if a view is missing, findViewById
        // returns null and the setTextColor call throws.
        TextViewBlackWhite title = (TextViewBlackWhite) view.findViewById(android.R.id.title);
        TextViewBlackWhite summary = (TextViewBlackWhite) view.findViewById(android.R.id.summary);
        int textColor,summaryColor;
        // The mode is checked once per bind, and colors are read through the application's
        // resources rather than the row view's context.
        if (ThemeUtils.isNightMode(MyApplication.getInstance().getApplicationContext()) || DarkModeState.isDarkModeEnabled()) {
            textColor = MyApplication.getInstance().getResources().getColor(R.color.white);
            summaryColor = MyApplication.getInstance().getResources().getColor(R.color.white);
        } else {
            textColor = MyApplication.getInstance().getResources().getColor(R.color.black);
            summaryColor = MyApplication.getInstance().getResources().getColor(R.color.black_alpha_50);
        }
        // These are applied after super.onBindView, which has already filled in the title and
        // summary.
        title.setTextColor(textColor);
        summary.setTextColor(summaryColor);
    }
}
