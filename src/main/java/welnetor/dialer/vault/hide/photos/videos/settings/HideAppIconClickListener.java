package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the hide app icon screen and calls countClickAndShowAd on the fragment. Returning true marks
 * the click as handled.
 */
final class HideAppIconClickListener implements Preference.OnPreferenceClickListener
{
    private SettingsFragment fragment;

    HideAppIconClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), HideAppIconActivity.class));
        fragment.countClickAndShowAd();

        return true;
    }
}
