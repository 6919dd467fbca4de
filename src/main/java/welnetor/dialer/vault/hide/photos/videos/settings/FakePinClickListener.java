package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the fake PIN screen and calls countClickAndShowAd on the fragment. Returning true marks the
 * click as handled.
 */
final class FakePinClickListener implements Preference.OnPreferenceClickListener
{
    private SettingsFragment fragment;

    FakePinClickListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), FakePINActivity.class));
        fragment.countClickAndShowAd();

        return true;
    }
}
