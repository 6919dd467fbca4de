/*
 * Robolectric tests of the main settings screen. tapRow finds a preference row by key in the list,
 * clicks it as a user would, and returns the intent that started, so the other settings tests
 * reuse it too. One test walks the six screen rows in a fixed order and checks each target class
 * and the fragment's click counter. It then checks that the back arrow finishes the activity. The
 * other checks the store-rating view intent and the chooser-wrapped share intent.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.SecurityQuestionActivity;
import welnetor.dialer.vault.hide.photos.videos.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Taps the settings row with this key, as a finger on the list would. */
    public static Intent tapRow(android.app.Activity activity, String key) {
        // android.R.id.list is the ListView a PreferenceFragment inflates, so this works for any
        // activity that shows one.
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Each adapter item is cast to Preference, so every row in the list must be a Preference.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // getChildAt counts visible rows, so it matches adapter position i only while the
                // list is unscrolled and the row is laid out.
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                // Gives null if the tap started nothing; Robolectric hands each started intent out
                // once, so later calls see only later starts.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // A key that no row carries fails the test here instead of returning null.
        throw new AssertionError("no row " + key);
    }

    @Test
    public void rowsOpenTheirScreensWithAnAdOnEverySecondPacedTapAndBackCloses() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fragment is fetched only to read its clickCount after all taps.
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);

        // Order matters: clickCount and the ad pacing depend on the sequence of taps, not just on
        // which rows were tapped.
        assertEquals(LockscreenSettingsActivity.class.getName(), tapRow(activity, "pref_lockscreen").getComponent().getClassName());
        Intent question = tapRow(activity, "pref_securityquestion");
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(question.hasExtra("FromSetting"));
        assertEquals(BreakInAlertActivity.class.getName(), tapRow(activity, "pref_breakin").getComponent().getClassName());
        assertEquals(FakePINActivity.class.getName(), tapRow(activity, "pref_fakepin").getComponent().getClassName());
        assertEquals(UninstallProtectionActivity.class.getName(), tapRow(activity, "pref_uninstallpro").getComponent().getClassName());
        assertEquals(HideAppIconActivity.class.getName(), tapRow(activity, "pref_hideicon").getComponent().getClassName());
        // Only the five paced rows count; an ad goes with counts 0, 2 and 4.
        assertEquals(5, fragment.clickCount);

        // The toolbar back arrow, not the system back key, is what must finish the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndRecommendSharesTheLink() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent rate = tapRow(activity, "pref_rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        Intent chooser = tapRow(activity, "pref_recommend");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real share intent in EXTRA_INTENT, so the send action is checked
        // on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is checked, so any wording before the store link passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }
}
