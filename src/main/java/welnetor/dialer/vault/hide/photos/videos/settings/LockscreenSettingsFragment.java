/*
 * Builds the lock-screen preference screen from R.xml.lockscreen_settings and wires the
 * change-passcode entry to ChangePasscodeClickListener. The fingerprint switch is shown only on
 * devices where Reprint finds a sensor. Reprint has to be initialized with the activity before its
 * hardware and enrollment checks are asked.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import com.github.ajalt.reprint.core.Reprint;
import welnetor.dialer.vault.hide.photos.videos.R;

@SuppressLint("NewApi")
public final class LockscreenSettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same file as SettingsFragment, where DataSpec reads "usefingerprint".
        getPreferenceManager().setSharedPreferencesName("DialerVault");
        addPreferencesFromResource(R.xml.lockscreen_settings);
        findPreference("changepasscode").setOnPreferenceClickListener(new ChangePasscodeClickListener(this));
        Reprint.initialize(getActivity());
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("lockscreen");
        Preference fingerprintPreference = findPreference("usefingerprint");
        // The switch is taken out first and put back only when hardware is present, so devices
        // without a sensor never show it.
        preferenceCategory.removePreference(fingerprintPreference);
        if (Reprint.isHardwarePresent()) {
            preferenceCategory.addPreference(fingerprintPreference);
            if (Reprint.hasFingerprintRegistered()) {
                fingerprintPreference.setEnabled(true);
            } else {
                // With a sensor but no enrolled fingerprint, the switch stays visible but
                // disabled, and its summary is replaced.
                fingerprintPreference.setEnabled(false);
                fingerprintPreference.setSummary(R.string.pref_use_fingerprint_desc1);
            }
        } else {
            preferenceCategory.removePreference(fingerprintPreference);
        }
    }
}
