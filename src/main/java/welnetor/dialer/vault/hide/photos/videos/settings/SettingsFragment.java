/*
 * Builds the main settings screen from R.xml.settings over the private "DialerVault" preferences
 * file and attaches one click listener per entry, each given this fragment. Listeners that use
 * clickCount share it through the fragment, so the interstitial ad alternates across them rather
 * than per entry.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;

public final class SettingsFragment extends PreferenceFragment {
    /**
     * Package-private so listeners in this package can read and increment it; it starts at 0 for
     * each fragment instance, so the first counted click shows an ad.
     */
    int clickCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name and mode must be set before addPreferencesFromResource, so that the preferences
        // read and write the private "DialerVault" file.
        getPreferenceManager().setSharedPreferencesName("DialerVault");
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.settings);
        findPreference("pref_lockscreen").setOnPreferenceClickListener(new OpenLockscreenClickListener(this));
        findPreference("pref_securityquestion").setOnPreferenceClickListener(new SecurityQuestionClickListener(this));
        findPreference("pref_breakin").setOnPreferenceClickListener(new BreakInAlertClickListener(this));
        findPreference("pref_fakepin").setOnPreferenceClickListener(new FakePinClickListener(this));
        findPreference("pref_uninstallpro").setOnPreferenceClickListener(new UninstallProtectionClickListener(this));
        findPreference("pref_hideicon").setOnPreferenceClickListener(new HideAppIconClickListener(this));
        findPreference("pref_rate").setOnPreferenceClickListener(new RateAppClickListener(this));
        findPreference("pref_recommend").setOnPreferenceClickListener(new RecommendAppClickListener(this));
    }

    /**
     * Same even-count rule as the listeners that update clickCount directly: counts 0, 2, 4 show
     * the ad, while 1 and 3 do not.
     */
    void countClickAndShowAd() {
        if (clickCount % 2 == 0) {
            MyApplication.getInstance().showInterstitialAd();
        }
        clickCount++;
    }
}
