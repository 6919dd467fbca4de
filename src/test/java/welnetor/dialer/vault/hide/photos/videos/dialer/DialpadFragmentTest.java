/*
 * Drives DialerMainActivity under Robolectric by clicking keypad views and the call button, then
 * checks the number field, toasts, the passcodes stored through DataSpec and the next started
 * intent. setUp prepares each test: it installs the FakeContacts providers, runs AsyncTask work
 * inline, grants the contacts permission and stores the intro flag and a security question. Only
 * then does start build the activity, after it optionally stores a passcode. The helpers type and
 * call flush the main looper after their clicks, so posted work is done before any assertion. next
 * reduces an intent to one comparable string, covering both explicit and implicit intents.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.ForgetPasscodeActivity;
import welnetor.dialer.vault.hide.photos.videos.HomeActivity;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class DialpadFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each call to start replaces this, so tests that start twice assert against the second
     * instance.
     */
    private DialerMainActivity activity;

    @Before
    public void setUp() {
        // install recreates the in-memory database, so contacts added by one test are gone in the
        // next.
        FakeContacts.install();
        // Running the executor's work on the calling thread means any background query has
        // finished by the time idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FakeContacts.query throws a SecurityException for the contacts authority unless this
        // permission is granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
    }

    /**
     * A null passcode leaves whatever is stored untouched; the first-run test relies on none being
     * stored, and the fake-PIN half of the change test relies on the real passcode set earlier.
     * setup() takes the activity through create, start and resume.
     */
    private void start(String passcode, Intent intent) {
        if (passcode != null) DataSpec.setPasscode(app, passcode);
        activity = Robolectric.buildActivity(DialerMainActivity.class, intent).setup().get();
    }

    /**
     * Keys map to view ids by name at runtime, e.g. '3' finds lout_num3 and '#' finds
     * lout_numhash.
     */
    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            String name = c == '*' ? "star" : c == '#' ? "hash" : String.valueOf(c);
            activity.findViewById(app.getResources().getIdentifier("lout_num" + name, "id", app.getPackageName())).performClick();
        }
        // The looper is flushed once after the last key, not after each one.
        idle();
    }

    private void call() {
        activity.findViewById(R.id.btn_call).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String input() {
        return ((EditText) activity.findViewById(R.id.EditTextPhoneNumber)).getText().toString();
    }

    /**
     * Examples: an explicit intent gives its class name, a dial intent gives
     * "android.intent.action.DIAL tel:4321", and no intent gives null. getNextStartedActivity
     * consumes the intent, so each call returns the next one in order.
     */
    private String next() {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    @Test
    public void keypadTypesDigitsPlusAndDeletes() {
        start("1234", null);
        type("12*#");
        // Long-pressing 0 appends '+'; a click on cancel removes one character, and a long press
        // clears the field.
        activity.findViewById(R.id.lout_num0).performLongClick();
        assertEquals("12*#+", input());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertEquals("12*#", input());
        activity.findViewById(R.id.btn_cancel).performLongClick();
        assertEquals("", input());
    }

    @Test
    public void firstPasscodeIsConfirmedThenSavedAndOpensTheVault() {
        start(null, null);
        // With no passcode stored, a dialog is already showing when the activity starts and must
        // be dismissed before typing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Five keys are typed but the field keeps four, so it is capped at four digits while a
        // passcode is being set.
        type("12345");
        assertEquals("1234", input());
        call();
        assertEquals("Confirm passcode", ((TextView) activity.findViewById(R.id.txt_passcode_text)).getText().toString());
        // The mismatch only shows a toast and stores nothing; the following entry is still
        // compared with the first one, so "1234" then confirms and saves it.
        type("9999");
        call();
        assertEquals("Passcode dose not match.", ShadowToast.getTextOfLatestToast());
        assertNull(DataSpec.getPasscode(app));
        type("1234");
        call();
        assertEquals("1234", DataSpec.getPasscode(app));
        assertEquals(HomeActivity.class.getName(), next());
        // Opening the vault also finishes the dialer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changingThePasscodeOrFakePinSavesAndReturns() {
        // With ChangePasscode, two matching entries save the new code and finish without starting
        // another activity.
        start("1234", new Intent(app, DialerMainActivity.class).putExtra("ChangePasscode", true));
        type("5678");
        call();
        type("5678");
        call();
        assertEquals("5678", DataSpec.getPasscode(app));
        assertNull(next());
        assertTrue(activity.isFinishing());

        // Adding FakePin sends the same two entries to the fake passcode and leaves the real one
        // at 5678.
        start(null, new Intent(app, DialerMainActivity.class).putExtra("ChangePasscode", true).putExtra("FakePin", true));
        type("4321");
        call();
        type("4321");
        call();
        assertEquals("4321", DataSpec.getFakePasscode(app));
        assertEquals("5678", DataSpec.getPasscode(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passcodeAndFakePinUnlockTheRealAndDecoyVault() {
        // A fake passcode is stored but the fake-PIN feature is still off here.
        DataSpec.setFakePasscode(app, "4321");
        start("1234", null);
        type("1234");
        call();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("FakePasscode", true));

        // While the feature is off, the fake passcode is treated as any other number and dialled.
        start("1234", null);
        type("4321");
        call();
        assertEquals("android.intent.action.DIAL tel:4321", next());

        // Once the feature is on, the same code opens HomeActivity with FakePasscode set to true.
        DataSpec.setFakePin(app, true);
        start("1234", null);
        type("4321");
        call();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("FakePasscode", false));
    }

    @Test
    public void recoveryCodeOpensForgottenPasscode() {
        start("1234", null);
        // This recovery code opens ForgetPasscodeActivity instead of being checked as a passcode.
        type("1223334444");
        call();
        assertEquals(ForgetPasscodeActivity.class.getName(), next());
    }

    @Test
    public void wrongCodeTakesABreakInPhotoThenDials() {
        // Registering a front camera at index 0 gives the break-in capture a camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        DataSpec.setBreakInAlert(app, true);
        // The folder is created beforehand; a wrong code must leave exactly one file in it and
        // raise the count to 1, then dial the typed number.
        File folder = new File(app.getFilesDir(), "DialerVault/breakin");
        folder.mkdirs();
        start("1234", null);
        type("5555");
        call();
        assertEquals(1, folder.list().length);
        assertEquals(1, DataSpec.getBreakInCount(app));
        assertEquals("android.intent.action.DIAL tel:5555", next());
    }

    @Test
    public void t9FindsContactsAndOffersTheirNumberAndDetails() {
        // On the keypad letters "266" spells A-N-N, so only the second contact matches, giving a
        // counter of 1; the first contact's name starts with 262 and does not. Clicking the name
        // copies its number into the field.
        FakeContacts.add("Bob", "555-0202", "bob@example.org", false);
        long anna = FakeContacts.add("Anna", "555-0101", "anna@example.org", false);
        start("1234", null);
        type("266");
        assertEquals("Anna", ((TextView) activity.findViewById(R.id.TxtDialContactname)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_dial_contact_counter)).getText().toString());
        activity.findViewById(R.id.TxtDialContactname).performClick();
        assertEquals("555-0101", input());

        // Row 0 opens the details screen with lookup key "key-" plus the name, the name, and the
        // id returned by FakeContacts.add as a string.
        se.emilsjolander.stickylistheaders.StickyListHeadersListView list = activity.findViewById(R.id.ContactListView);
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("key-Anna", details.getStringExtra("lookupkey"));
        assertEquals("Anna", details.getStringExtra("name"));
        assertEquals(String.valueOf(anna), details.getStringExtra("contactid"));
        ContactDetailsActivity shown = Robolectric.buildActivity(ContactDetailsActivity.class, details).setup().get();
        shown.findViewById(R.id.btn_contact_details_email).performClick();
        // The '@' in the mailto address comes out percent-encoded.
        assertEquals("mailto:anna%40example.org", shadowOf(shown).getNextStartedActivity().getData().toString());
    }

    @Test
    public void t9ListsContactsWithoutANameFoundByTheirNumber() {
        // Null and empty names still match through their numbers starting with 266, so both
        // contacts are listed.
        FakeContacts.add(null, "266-0001", null, false);
        FakeContacts.add("", "266-0002", null, false);
        start("1234", null);
        type("266");
        activity.findViewById(R.id.lout_dial_contact_more).performClick();
        idle();
        // The wrapped list creates row views only after a measure and layout, so getChildCount
        // would stay at 0 without this fixed 360x640 pass.
        activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 360, 640);
        se.emilsjolander.stickylistheaders.StickyListHeadersListView list = activity.findViewById(R.id.ContactListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, list.getWrappedList().getChildCount());
    }

    @Test
    public void addButtonOffersTheTypedNumberToContacts() {
        start("1234", null);
        type("777");
        activity.findViewById(R.id.btn_add).performClick();
        // The typed number goes out as tel: data on a show-or-create-contact intent.
        assertEquals("com.android.contacts.action.SHOW_OR_CREATE_CONTACT tel:777", next());
        // a '#' stays in the number instead of starting the URI fragment
        type("#");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("777#", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    @Test
    public void speedDialIsSetThroughThePickerThenCalls() {
        FakeContacts.add("Anna", "555-0101", null, false);
        start("1234", null);
        // With slot 2 empty, the positive button opens ContactPickActivity; its result carries a
        // lookup key, and the number it resolves to is stored under "speedDialSlot2" in the
        // "CallScreenDesign" preferences.
        activity.findViewById(R.id.lout_num2).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactPickActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lookupkey", "key-Anna"));
        idle();
        assertEquals("555-0101", app.getSharedPreferences("CallScreenDesign", 0).getString("speedDialSlot2", null));

        // Once the slot is set, the positive button dials the stored number, while the negative
        // one reopens the picker to replace it.
        activity.findViewById(R.id.lout_num2).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.intent.action.DIAL tel:555-0101", next());

        activity.findViewById(R.id.lout_num2).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ContactPickActivity.class.getName(), next());

        // a service code keeps its '#' when dialled
        app.getSharedPreferences("CallScreenDesign", 0).edit().putString("speedDialSlot3", "*#21#").commit();
        activity.findViewById(R.id.lout_num3).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("*#21#", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
    }
}
