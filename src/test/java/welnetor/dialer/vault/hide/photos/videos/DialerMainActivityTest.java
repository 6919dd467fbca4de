/*
 * Tests the dialer lock screen: its redirects on first start, its bottom tabs, its Back behavior
 * and fingerprint unlock. setUp grants contacts and call log permissions so the tab fragments can
 * load. setUpDone marks the intro and security question done and can store a passcode; every test
 * but the first calls it before building the activity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import welnetor.dialer.vault.hide.photos.videos.dialer.CallLogFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.ContactsFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.DialpadFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.FakeContacts;
import welnetor.dialer.vault.hide.photos.videos.dialer.FavouritesFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.PrivacyPolicyFragment;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class DialerMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeContacts.install();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Writes the preferences the activity checks on start so it opens normally instead of
     * redirecting; a null passcode leaves none stored.
     */
    static void setUpDone(Application app, String passcode) {
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
        if (passcode != null) DataSpec.setPasscode(app, passcode);
    }

    @Test
    public void firstStartGoesToIntroThenSecurityQuestion() {
        // Nothing is set up, so the intro is started and the activity finishes.
        DialerMainActivity activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        assertEquals(AppIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With only the intro flag set the redirect becomes the security question screen, so the
        // intro is checked first.
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", true).commit();
        activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        assertEquals(SecurityQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchFragmentsAndHighlightTheCurrentOne() {
        setUpDone(app, "1234");
        DialerMainActivity activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof DialpadFragment);
        // The arrays are parallel: tab i should show fragments[i] and highlight labels[i]. The
        // dialpad tab comes last, so the loop also switches back to the start fragment.
        int[] tabs = {R.id.con_main, R.id.fav_main, R.id.rec_main, R.id.privacy_main, R.id.pad_main};
        int[] labels = {R.id.txt_con, R.id.txt_fav, R.id.txt_rec, R.id.txt_privacy, R.id.txt_pad};
        Class<?>[] fragments = {ContactsFragment.class, FavouritesFragment.class, CallLogFragment.class, PrivacyPolicyFragment.class, DialpadFragment.class};
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Fragment transactions run on the main looper, so it is idled before the content
            // frame is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(activity.getFragmentManager().findFragmentById(R.id.content_frame)));
            for (int j = 0; j < labels.length; j++) {
                // Only the selected tab's label has the primary color; every other label must
                // differ from it.
                assertEquals(i == j, ((TextView) activity.findViewById(labels[j])).getCurrentTextColor() == primary);
            }
            // The settings view is hidden only on the dialpad tab, index 4.
            assertEquals(i == 4 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.view_setting).getVisibility());
        }
    }

    @Test
    public void backGoesHomeExceptWhenChangingThePasscode() {
        setUpDone(app, "1234");
        DialerMainActivity activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Back starts the home screen and leaves the activity running underneath.
        assertFalse(activity.isFinishing());

        Intent change = new Intent(app, DialerMainActivity.class).putExtra("ChangePasscode", true);
        activity = Robolectric.buildActivity(DialerMainActivity.class, change).setup().get();
        // In change-passcode mode the tabs are not clickable and Back finishes the activity.
        assertFalse(activity.findViewById(R.id.con_main).isClickable());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fingerprintOpensTheRealVault() {
        setUpDone(app, "1234");
        DialerMainActivity activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The default true makes a missing extra fail, so this proves the real vault, not the
        // decoy, was opened.
        assertFalse(next.getBooleanExtra("FakePasscode", true));
        assertTrue(activity.isFinishing());
    }
}
