/*
 * Robolectric tests of LockscreenSettingsActivity, whose preference fragment sits in
 * content_frame. The first test, with no fingerprint hardware reported, expects no fingerprint row
 * at all, and expects the change-passcode row to open DialerMainActivity with the ChangePasscode
 * extra. The second sets the shadow fingerprint manager before each open(). With hardware but no
 * finger enrolled, the row is disabled with the first description. With one finger enrolled, it is
 * enabled, and tapping it clears the flag that DataSpec reads. Rows are tapped through
 * SettingsFragmentTest.tapRow.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class LockscreenSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private LockscreenSettingsActivity open() {
        return Robolectric.buildActivity(LockscreenSettingsActivity.class).setup().get();
    }

    /**
     * Gives null when the fragment has no "usefingerprint" preference, which the first test uses
     * to tell a removed row from a disabled one.
     */
    private static Preference fingerprintRow(LockscreenSettingsActivity activity) {
        return ((PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame)).findPreference("usefingerprint");
    }

    @Test
    public void changePasscodeOpensTheDialerInChangeModeAndNoSensorHidesFingerprint() {
        LockscreenSettingsActivity activity = open();
        // Robolectric's default fingerprint manager reports no hardware, so the row must be
        // absent, not merely disabled.
        assertNull(fingerprintRow(activity));
        Intent next = SettingsFragmentTest.tapRow(activity, "changepasscode");
        assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ChangePasscode", false));
    }

    @Test
    public void fingerprintSwitchIsDisabledWithoutAFingerAndWritesWhatDataSpecReads() {
        // The shadow controls what the system fingerprint manager reports; changes must come
        // before open(), since a second activity is built to see the enrolled state.
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        Preference row = fingerprintRow(open());
        assertFalse(row.isEnabled());
        assertEquals(context.getString(R.string.pref_use_fingerprint_desc1), row.getSummary().toString());

        // Registers one enrolled finger, the least count that enables the row.
        fingerprints.setDefaultFingerprints(1);
        LockscreenSettingsActivity activity = open();
        assertTrue(fingerprintRow(activity).isEnabled());
        // True before any tap, so the stored default is on; the tap flipping it to false shows
        // that the row and DataSpec use the same key.
        assertTrue(DataSpec.isUseFingerprint(context));
        SettingsFragmentTest.tapRow(activity, "usefingerprint");
        assertFalse(DataSpec.isUseFingerprint(context));
    }
}
