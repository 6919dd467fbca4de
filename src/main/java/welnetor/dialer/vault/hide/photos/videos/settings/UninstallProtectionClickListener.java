package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the uninstall protection screen and calls countClickAndShowAd on the fragment. Returning true
 * marks the click as handled.
 */
final class UninstallProtectionClickListener implements Preference.OnPreferenceClickListener
{
    private SettingsFragment fragment;

    UninstallProtectionClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), UninstallProtectionActivity.class));
        fragment.countClickAndShowAd();

        return true;
    }
}
