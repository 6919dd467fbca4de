/*
 * Robolectric tests of UninstallProtectionActivity's switch and its two dialogs. tap searches a
 * dialog's view tree for a button by label. Turning the switch on shows an info dialog ("I Know"),
 * then a consent dialog. Accept starts the device-admin request, and the screen is checked after
 * the test grants admin and returns RESULT_OK, then again after switching off. Cancel on the first
 * dialog, or Decline on the second, must leave the switch off with no admin, and Decline also
 * shows a toast.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.receiver.MyDevicePolicyReceiver;

@RunWith(RobolectricTestRunner.class)
public class UninstallProtectionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The admin component is the one the request intent must carry in EXTRA_DEVICE_ADMIN, compared
     * by equality.
     */
    private final ComponentName admin = new ComponentName(context, MyDevicePolicyReceiver.class);
    /**
     * The system manager is read back through its Robolectric shadow, both to grant admin and to
     * check that it was removed.
     */
    private final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

    /** Taps the button with this label in the dialog shown last. */
    private static void tapInLatestDialog(String label) {
        // The latest dialog is the one created last; the test asserts that it is still showing, so
        // a dismissed one is never tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The search starts at the decor view, so buttons in the dialog's own button bar are found
        // as well as those in custom layouts.
        assertTrue(tap(dialog.getWindow().getDecorView(), label));
    }

    /**
     * Depth-first search that clicks the first Button whose text equals the label and returns what
     * performClick returned; it returns false if no button matches.
     */
    private static boolean tap(View view, String label) {
        // contentEquals compares characters, so styled button text still matches a plain label.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first match, so only one button is ever clicked.
                if (tap(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    @Test
    public void acceptAsksForDeviceAdminAndTheScreenFollowsTheGrantAndItsRemoval() {
        UninstallProtectionActivity activity = Robolectric.buildActivity(UninstallProtectionActivity.class).setup().get();
        SwitchCompat protection = activity.findViewById(R.id.switch_uninstall_protection);
        TextView status = activity.findViewById(R.id.txt_uninstall_protection);
        // Clicking the switch toggles it and runs its listener, which must open the first of the
        // two dialogs.
        protection.performClick();
        tapInLatestDialog("I Know");
        tapInLatestDialog("Accept");
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // Robolectric does not act on the admin request, so the test marks the admin active itself
        // before delivering the result.
        shadowOf(dpm).setActiveAdmin(admin);
        // receiveResult calls onActivityResult with the request code the activity used when it
        // started this intent.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(protection.isChecked());
        assertEquals("Enabled", status.getText().toString());

        // A second click turns protection off, and the manager must then no longer report the
        // admin as active.
        protection.performClick();
        assertFalse(dpm.isAdminActive(admin));
        assertEquals("Disabled", status.getText().toString());
    }

    @Test
    public void cancelOrDeclineTurnTheSwitchBackOff() {
        UninstallProtectionActivity activity = Robolectric.buildActivity(UninstallProtectionActivity.class).setup().get();
        SwitchCompat protection = activity.findViewById(R.id.switch_uninstall_protection);
        protection.performClick();
        // Cancel on the first dialog must undo the toggle before the consent dialog appears.
        tapInLatestDialog("Cancel");
        assertFalse(protection.isChecked());

        protection.performClick();
        tapInLatestDialog("I Know");
        tapInLatestDialog("Decline");
        assertFalse(protection.isChecked());
        // Decline also shows this toast and leaves the admin inactive.
        assertEquals("Permission not granted!", ShadowToast.getTextOfLatestToast());
        assertFalse(dpm.isAdminActive(admin));
    }
}
