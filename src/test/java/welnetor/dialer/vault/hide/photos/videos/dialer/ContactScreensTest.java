/*
 * Tests the contact picker and the contact details screen against contacts served by
 * FakeContacts.install. Before each test, AsyncTasks are set to run inline and READ_CONTACTS is
 * granted. The picker test filters by search text and checks the result extras. The details tests
 * press each action button, reduce the started intent to a string with described, and compare it
 * exactly; they also check favourite toggling against the contacts table.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import welnetor.dialer.vault.hide.photos.videos.R;

@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeContacts.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /**
     * A chooser intent carries the real intent in EXTRA_INTENT, so that inner intent is used. The
     * string is the action, then the data URI or, when there is none, EXTRA_TEXT, then the package
     * if one is set. For example, the share button gives "android.intent.action.SEND Anna\n555
     * 0101".
     */
    private static String described(Intent i) {
        Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) i = inner;
        return i.getAction() + " " + (i.getData() != null ? i.getData() : i.getStringExtra(Intent.EXTRA_TEXT))
                + (i.getPackage() != null ? " " + i.getPackage() : "");
    }

    @Test
    public void pickerSearchesAndReturnsTheChosenContact() {
        FakeContacts.add("Anna", "555-0101", null, false);
        // add returns the new contact id, which the picker must return as a string in "contactid".
        // The lookup key comes back as "key-" followed by the name.
        long bob = FakeContacts.add("Bob", "555-0202", null, false);
        ContactPickActivity picker = Robolectric.buildActivity(ContactPickActivity.class).setup().get();
        ((EditText) picker.findViewById(R.id.txtbx_search)).setText("Bo");
        // Idling runs the filtering that the text change posted. "Bo" leaves Bob as the only row,
        // so position 0 is Bob.
        shadowOf(Looper.getMainLooper()).idle();
        StickyListHeadersListView list = picker.findViewById(R.id.ContactListView);
        assertEquals(1, list.getAdapter().getCount());
        list.getWrappedList().performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("key-Bob", result.getStringExtra("lookupkey"));
        assertEquals("Bob", result.getStringExtra("name"));
        assertEquals(String.valueOf(bob), result.getStringExtra("contactid"));
    }

    @Test
    public void detailsShowNumbersAndMailsAndActOnThem() {
        // Anna has one number and one mail address, so the details list has 2 rows: the number
        // first, labelled Mobile, then the mail.
        long anna = FakeContacts.add("Anna", "555 0101", "anna@example.org", false);
        Intent open = new Intent(app, ContactDetailsActivity.class).putExtra("lookupkey", "key-Anna")
                .putExtra("name", "Anna").putExtra("isfav", true).putExtra("contactid", String.valueOf(anna));
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, open).setup().get();
        assertEquals("Anna", ((TextView) details.findViewById(R.id.txt_contact_details_contact_name)).getText().toString());
        LinearLayout rows = details.findViewById(R.id.lout_contact_details_number);
        assertEquals(2, rows.getChildCount());
        assertEquals("Mobile", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_contact_details_contact_type)).getText().toString());

        int[] taps = {R.id.btn_contact_details_call, R.id.btn_contact_details_message, R.id.btn_contact_details_whatsapp,
                R.id.btn_contact_details_email, R.id.btn_option_send_message, R.id.btn_option_share_contact};
        // The call button keeps only the digits (tel:5550101). The message paths keep the space,
        // URL-encoded as %20, and the mail address has its @ encoded as %40. The third entry adds
        // the package the intent is limited to, and the last carries the name and number as text.
        String[] expected = {"android.intent.action.DIAL tel:5550101", "android.intent.action.VIEW sms:555%200101",
                "android.intent.action.SENDTO smsto:555 0101 com.whatsapp", "android.intent.action.SENDTO mailto:anna%40example.org",
                "android.intent.action.VIEW sms:555%200101", "android.intent.action.SEND Anna\n555 0101"};
        for (int i = 0; i < taps.length; i++) {
            details.findViewById(taps[i]).performClick();
            assertEquals(expected[i], described(shadowOf(details).getNextStartedActivity()));
        }
        // Tapping a row acts on that row: the number row dials with the spaced number, and the
        // mail row opens a mail compose.
        rows.getChildAt(0).performClick();
        assertEquals("android.intent.action.DIAL tel:555%200101", described(shadowOf(details).getNextStartedActivity()));
        rows.getChildAt(1).performClick();
        assertEquals("android.intent.action.SENDTO mailto:anna%40example.org", described(shadowOf(details).getNextStartedActivity()));

        TextView favourite = details.findViewById(R.id.txt_option_add_favourites);
        assertEquals("Add to Favourites", favourite.getText().toString());
        // The label starts as Add even though the intent passed "isfav" true. One click flips it
        // to Remove and stars exactly one row in the contacts table.
        details.findViewById(R.id.btn_option_add_favourites).performClick();
        assertEquals("Remove from Favourites", favourite.getText().toString());
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(FakeContacts.db, "contacts", "starred = 1"));

        // Selecting the home menu item closes the screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsWithoutMailDisableTheMailButton() {
        // Bob has no mail address, so the mail button is disabled and only the number row is
        // listed.
        long bob = FakeContacts.add("Bob", "555-0202", null, false);
        Intent open = new Intent(app, ContactDetailsActivity.class).putExtra("lookupkey", "key-Bob")
                .putExtra("name", "Bob").putExtra("isfav", true).putExtra("contactid", String.valueOf(bob));
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, open).setup().get();
        View mail = details.findViewById(R.id.btn_contact_details_email);
        assertEquals(false, mail.isEnabled());
        assertEquals(1, ((LinearLayout) details.findViewById(R.id.lout_contact_details_number)).getChildCount());
    }
}
