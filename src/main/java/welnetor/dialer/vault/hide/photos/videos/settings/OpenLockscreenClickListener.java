/*
 * Opens LockscreenSettingsActivity from the settings list and shows an interstitial ad on every
 * other click counted by the fragment.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;

final class OpenLockscreenClickListener implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    OpenLockscreenClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LockscreenSettingsActivity.class));
        // clickCount is shared with the fragment's other listeners, so counts 0, 2, 4 across them
        // show the ad.
        if (this.fragment.clickCount % 2 == 0) {
            MyApplication.getInstance().showInterstitialAd();
        }
        this.fragment.clickCount++;
        return true;
    }
}
