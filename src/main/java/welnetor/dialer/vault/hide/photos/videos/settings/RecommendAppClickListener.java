package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * Shares the app's store link as plain text through the system chooser.
 */
final class RecommendAppClickListener implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    RecommendAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.fragment.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.fragment.getActivity().getPackageName());
        this.fragment.startActivity(Intent.createChooser(intent, "Recommend via"));
        return true;
    }
}
