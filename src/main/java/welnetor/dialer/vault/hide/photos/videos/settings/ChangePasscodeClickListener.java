/*
 * Handles a click on the change-passcode preference of LockscreenSettingsFragment by starting
 * whichever disguise activity matches the applied theme, with a boolean extra for the launched
 * screen to read; the fragment supplies only the context and starts the activity.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

import welnetor.dialer.vault.hide.photos.videos.CalculatorActivity;
import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Opens the lock screen of the applied disguise (calculator or dialer) flagged to run the
 * passcode-change flow.
 */
final class ChangePasscodeClickListener implements Preference.OnPreferenceClickListener {
    private LockscreenSettingsFragment fragment;

    ChangePasscodeClickListener(LockscreenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.fragment.getActivity(), DataSpec.isCalculatorThemeApplied(this.fragment.getActivity())
                ? CalculatorActivity.class : DialerMainActivity.class);
        intent.putExtra("ChangePasscode", true);
        this.fragment.startActivity(intent);
        // Returning true reports the click as handled.
        return true;
    }
}
