package welnetor.dialer.vault.hide.photos.videos.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the app's store page, in the browser when no store app is there.
 */
public final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        openStorePage(this.fragment.getActivity());
        return true;
    }

    /** Opens the app's page in the store, or on the web without a store app; the home rate dialog uses it too. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
