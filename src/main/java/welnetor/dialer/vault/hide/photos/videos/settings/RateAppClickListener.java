package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the app's store page, in the browser when no store app is there.
 */
final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String packageName = this.fragment.getActivity().getPackageName();
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        return true;
    }
}
