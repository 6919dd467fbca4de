/*
 * Drives DialerMainActivity's contacts, favourites, recent calls and privacy tabs, each opened by
 * clicking its tab view on a new activity. Contacts and calls come from FakeContacts' database,
 * AsyncTasks run inline, and a passcode, a security question and the intro flag are stored first.
 * After each step, idle runs the main looper and then measures and lays out the window at 360 by
 * 640, so the lists create row views that the tests can query and click. Some checks poll for up
 * to 50 rounds of 20 ms, because photo and name lookups finish later.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class DialerTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DialerMainActivity activity;

    @Before
    public void setUp() {
        FakeContacts.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // These preferences are stored so that the main activity starts in its state after setup,
        // with the intro seen and a passcode set.
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
        DataSpec.setPasscode(app, "1234");
    }

    private void open(int tab) {
        activity = Robolectric.buildActivity(DialerMainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // An explicit measure and layout gives the lists a real height, so they create the row
        // views that getChildAt returns.
        activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 360, 640);
    }

    private String next() {
        Intent i = shadowOf(activity).getNextStartedActivity();
        // Reduces the next started intent to its class name when it is explicit, or to its action
        // and data otherwise. Returns null when nothing was started.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    /** Opens the swipe menu of the first row and taps its Delete. */
    private static void swipeDelete(SwipeMenuListView list) {
        // The long click opens the row's swipe menu. The menu is the row's second child, and its
        // first button is Delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
    }

    @Test
    public void contactsTabListsSearchesJumpsAndOpensDetails() {
        FakeContacts.add("Anna", "555-0101", null, false);
        FakeContacts.add("Bob", "555-0202", null, false);
        open(R.id.con_main);
        StickyListHeadersListView list = activity.findViewById(R.id.ContactListView);
        assertEquals(2, list.getAdapter().getCount());

        View sideBar = activity.findViewById(R.id.sideBar);
        long t = SystemClock.uptimeMillis();
        // A touch at 2.5/27 of the side bar's height falls in the middle of the third of 27 equal
        // bands. The expected selection is position 1, the second contact.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 2.5f / 27, 0));
        idle();
        assertEquals(1, list.getWrappedList().getSelectedItemPosition());

        ((EditText) activity.findViewById(R.id.txtbx_search)).setText("Bo");
        idle();
        assertEquals(1, list.getAdapter().getCount());
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("key-Bob", details.getStringExtra("lookupkey"));
        assertEquals("Bob", details.getStringExtra("name"));

        activity.findViewById(R.id.img_contact_add).performClick();
        // The add icon opens the system contact-insert screen for the contacts URI.
        assertEquals(Intent.ACTION_INSERT + " content://com.android.contacts/contacts", next());
    }

    @Test
    public void contactsWithoutANameAreListedWithoutALetter() {
        // Contacts with a null or empty name must still be listed: all three get rows, and all
        // three are laid out.
        FakeContacts.add(null, "555-0303", null, false);
        FakeContacts.add("", "555-0404", null, false);
        FakeContacts.add("Anna", "555-0101", null, false);
        open(R.id.con_main);
        StickyListHeadersListView list = activity.findViewById(R.id.ContactListView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, list.getWrappedList().getChildCount());
    }

    @Test
    public void favouritesTabShowsPhotosDialsUnstarsAndAddsThroughThePicker() throws Exception {
        long anna = FakeContacts.add("Anna", "555-0101", null, true);
        long bob = FakeContacts.add("Bob", "555-0202", null, false);
        FakeContacts.add("Carl", "555-0303", null, true);
        // Stores an 8 by 8 PNG as Anna's photo. Bob's row keeps the default image, and Anna's
        // image is polled until it differs from that default.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        FakeContacts.photo(anna, png.toByteArray());
        open(R.id.fav_main);
        SwipeMenuListView list = activity.findViewById(R.id.ContactFavListView);
        // Only starred contacts appear: Anna and Carl, 2 rows, with Anna first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.txt_favourite_contact_name)).getText().toString());
        ImageView annaPhoto = list.getChildAt(0).findViewById(R.id.favourite_img_contact);
        Drawable unknown = ((ImageView) list.getChildAt(1).findViewById(R.id.favourite_img_contact)).getDrawable();
        for (int i = 0; i < 50 && annaPhoto.getDrawable() == unknown; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(annaPhoto.getDrawable() != unknown);

        activity.findViewById(R.id.img_contact_add).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactPickActivity.class.getName(), pick.getComponent().getClassName());
        // Returning Bob's id from the picker must star Bob in the contacts table.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contactid", String.valueOf(bob)));
        assertEquals(1, DatabaseCount("contacts", "starred = 1 AND _id = " + bob));

        // For a favourite, the info button opens details with "isfav" set to true.
        list.getChildAt(0).findViewById(R.id.img_call_fav_info).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getBooleanExtra("isfav", false));

        // Swipe-deleting the first row unstars Anna. The next tap on the first row dials the
        // number as stored, with its dashes kept.
        swipeDelete(list);
        assertEquals(0, DatabaseCount("contacts", "starred = 1 AND _id = " + anna));

        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertEquals("android.intent.action.DIAL tel:555-0101", next());
    }

    /**
     * Counts the rows of a FakeContacts table that match the where clause; a null where counts
     * every row.
     */
    private static int DatabaseCount(String table, String where) {
        return (int) android.database.DatabaseUtils.queryNumEntries(FakeContacts.db, table, where);
    }

    @Test
    public void recentsTabFiltersResolvesNamesDialsAndKeepsItsDeleteMessage() throws Exception {
        FakeContacts.add("Anna", "555-0101", null, false);
        // The first call's number matches Anna, so the row name is polled until the name lookup
        // fills it in; the missed call's number matches no contact.
        FakeContacts.call("555-0101", 2000, CallLog.Calls.INCOMING_TYPE);
        FakeContacts.call("555-0999", 1000, CallLog.Calls.MISSED_TYPE);
        open(R.id.rec_main);
        SwipeMenuListView list = activity.findViewById(R.id.CallLogListView);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 50 && !"Anna".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.txt_call_log_contact_name)).getText()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.txt_call_log_contact_name)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.GroupMissed)).setChecked(true);
        idle();
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.img_call_log_info).performClick();
        idle();
        assertEquals("com.android.contacts.action.SHOW_OR_CREATE_CONTACT tel:555-0999", next());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("android.intent.action.DIAL tel:555-0999", next());

        // Edit mode relabels the button Done and shows Clear and the per-row delete icons. A
        // single delete and a confirmed clear-all each show the error toast here, and both call
        // rows remain in the table.
        activity.findViewById(R.id.txt_call_log_edit).performClick();
        idle();
        assertEquals("Done", ((TextView) activity.findViewById(R.id.txt_call_log_edit)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_call_log_clear).getVisibility());
        View delete = list.getChildAt(0).findViewById(R.id.img_call_log_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("Something went wrong, Can't delete call log.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.txt_call_log_clear).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Something went wrong, Can't delete call log.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DatabaseCount("calls", null));
    }

    @Test
    public void nameLookupWithoutTheContactsPermissionAsksForItAndKeepsThePlaceholder() {
        FakeContacts.add("Anna", "555-0101", null, false);
        open(R.id.rec_main);
        // The permission is revoked after the tab has opened. The resolver then returns the given
        // fallback name unchanged and requests READ_CONTACTS through the activity.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS);
        assertEquals("Unknown", new ContactNameResolver(activity, "Unknown").resolveName("555-0101"));
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void privacyTabLoadsThePolicyOnlyWhenConnected() {
        // With the default connectivity the web view loads the policy page. Once the active
        // network is set to disconnected, a new activity loads nothing and shows a toast asking to
        // connect.
        open(R.id.privacy_main);
        WebView web = activity.findViewById(R.id.webView1);
        assertEquals("https://policy.example/home", shadowOf(web).getLastLoadedUrl());

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        open(R.id.privacy_main);
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }
}
