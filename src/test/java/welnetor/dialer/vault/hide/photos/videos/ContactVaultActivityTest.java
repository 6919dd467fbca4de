/*
 * Tests the contact vault, which moves contacts picked from the device into the app's own database
 * tables and can restore them. DeviceContacts is registered under the contacts authority so the
 * activity's queries, inserts and deletes reach it and are recorded in static lists. The real
 * vault, opened with FakePasscode false, uses the contacts tables of ContactsDatabaseHelper, and
 * the decoy uses the fake tables, so each mode lists only its own entries. Helpers open the
 * activity, lay out its list so row views exist, read row names, grant permissions and run the
 * pick flow through the floating button.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.VaultTestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;
import welnetor.dialer.vault.hide.photos.videos.view.ContactPermissionActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactVaultActivityTest {

    /** The device contacts: one contact "Alice" (lookup key "k7") with a number listed twice and a second number. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Static so tests can inspect what the activity sent; grant clears both lists at the start
         * of each test that uses them.
         */
        static final List<ContentValues> inserted = new ArrayList<>();
        static final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Queries under the phone data URI return numbers; any other URI gets the single
            // contact row.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Numbers exist only for lookup key "k7", the first selection argument; "555-0100"
                // is listed twice, and the tests expect only two numbers stored.
                if ("k7".equals(args[0]))
                    for (String number : new String[]{"555-0100", "555-0100", "555-0199"}) phones.addRow(new Object[]{number});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME});
            // HAS_PHONE_NUMBER "1" marks the contact as having numbers to look up.
            contact.addRow(new Object[]{"1", "k7", "Alice"});
            return contact;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Returns the URI with the running insert count appended, so the first insert gets id
            // 1 and each later row a new id.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        /**
         * Records each delete URI and reports one row removed.
         */
        @Override public int delete(Uri uri, String where, String[] args) { deleted.add(uri); return 1; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContactsDatabaseHelper db = new ContactsDatabaseHelper(context);

    private ContactVaultActivity open(boolean fake) {
        ContactVaultActivity activity = Robolectric.buildActivity(ContactVaultActivity.class,
                new Intent(context, ContactVaultActivity.class).putExtra("FakePasscode", fake)).setup().get();
        idle();
        return activity;
    }

    private RecyclerView list(ContactVaultActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView outside a window has no size, so it is measured and laid out at 720 by
        // 1200 pixels before findViewHolderForAdapterPosition can return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    private String row(ContactVaultActivity activity, int position) {
        // Throws a NullPointerException when no row is bound at that position.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_contact_name)).getText().toString();
    }

    private void grant() {
        DeviceContacts.inserted.clear();
        DeviceContacts.deleted.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    private void hide(ContactVaultActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        // The floating button is expected to launch the system contact picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // Answers the pick with contact id 7 as if the picker succeeded; the activity then reads
        // that contact through the provider.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idle();
    }

    @Test
    public void contactVaultAsksForContactsPermissionThenListsRealOrDecoyContacts() {
        ContactVaultActivity first = open(false);
        // Without contacts permission the activity starts the permission screen first.
        assertEquals(ContactPermissionActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        grant();
        ContentValues bob = new ContentValues();
        bob.put("name", "Bob");
        // A row written straight into the real table shows only in the real vault, not in the
        // decoy.
        db.getWritableDatabase().insert("contacts", null, bob);
        ContactVaultActivity real = open(false);
        assertEquals(null, shadowOf(real).getNextStartedActivity());
        assertEquals(1, list(real).getAdapter().getItemCount());
        assertEquals("Bob", row(real, 0));
        assertEquals(View.GONE, real.findViewById(R.id.lout_no_contacts).getVisibility());
        ContactVaultActivity decoy = open(true);
        assertEquals(0, list(decoy).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, decoy.findViewById(R.id.lout_no_contacts).getVisibility());
    }

    @Test
    public void pickedContactMovesIntoTheVaultTablesAndLeavesTheDevice() {
        grant();
        // Registers DeviceContacts under ContactsContract.AUTHORITY so content resolver calls from
        // the activity reach it.
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        ContactVaultActivity decoy = open(true);
        hide(decoy);
        assertEquals("Alice", db.getFakeContacts().get(0).getName());
        int id = db.getFakeContacts().get(0).getContactId();
        // Two numbers, not three: "555-0100" is kept once, and the second stored number is
        // "555-0199".
        assertEquals(2, db.getFakeContactNumbers(id).size());
        assertEquals("555-0199", db.getFakeContactNumbers(id).get(1).getNumber());
        // The decoy pick lands only in the fake tables, so the real count stays 0.
        assertEquals(0, db.getContactCount());
        // The device contact is removed through its lookup URI built from key "k7".
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "k7"), DeviceContacts.deleted.get(0));
        assertEquals("Alice", row(decoy, 0));
    }

    @Test
    public void contactSheetCallsTextsUnhidesAndDeletes() {
        grant();
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        ContactVaultActivity vault = open(false);
        hide(vault);
        // Picking the same contact twice stores two vault entries.
        hide(vault);
        assertEquals(2, db.getContactCount());

        list(vault).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The number's row is found by its text; its parent holds the call and message buttons for
        // that number.
        View row = (View) find(latestDialog().getWindow().getDecorView(), "555-0199").getParent();
        row.findViewById(R.id.img_contact_number_call).performClick();
        Intent call = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Calling uses ACTION_DIAL with a tel: URI, so the dialer opens without placing the call;
        // messaging uses an sms: URI.
        assertEquals("tel:555-0199", call.getDataString());
        row.findViewById(R.id.img_contact_number_message).performClick();
        assertEquals("sms:555-0199", shadowOf(vault).getNextStartedActivity().getDataString());

        // Cleared so only the rows written by unhide are counted.
        DeviceContacts.inserted.clear();
        latestDialog().findViewById(R.id.btn_unhide_contact).performClick();
        idle();
        assertEquals(1, db.getContactCount());
        assertEquals(4, DeviceContacts.inserted.size()); // raw contact, name, two numbers
        // Name and number values sit under "data1" in their insert values.
        assertEquals("Alice", DeviceContacts.inserted.get(1).getAsString("data1"));
        assertEquals("555-0100", DeviceContacts.inserted.get(2).getAsString("data1"));

        // The remaining contact's id is kept to check that its numbers are deleted with it.
        int left = db.getContacts().get(0).getContactId();
        list(vault).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        latestDialog().findViewById(R.id.btn_delete_contact).performClick();
        // Delete asks for confirmation; after it the contact and its numbers are gone and the
        // empty layout shows.
        clickInDialog("Delete");
        assertEquals(0, db.getContactCount());
        assertEquals(0, db.getContactNumbers(left).size());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.lout_no_contacts).getVisibility());
        assertEquals(4, DeviceContacts.inserted.size()); // nothing goes back to the device
    }
}
