/*
 * Robolectric test of the contacts-permission intro slide. Opening ContactVaultActivity without
 * permission must start ContactPermissionActivity. The test builds that activity from the very
 * intent and checks the grant button's permission request. It then checks that neither back nor
 * finish leaves the slide until both contacts permissions are held. Granting them through the
 * shadow application then lets finish close the activity.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import welnetor.dialer.vault.hide.photos.videos.ContactVaultActivity;
import welnetor.dialer.vault.hide.photos.videos.R;

@RunWith(RobolectricTestRunner.class)
public class ContactPermissionActivityTest {

    @Test
    public void grantAsksForContactsAndTheSlidePassesOnlyOnceGranted() {
        // No contacts permission is granted in Robolectric by default, so the vault must send the
        // user to the permission screen.
        Activity vault = Robolectric.buildActivity(ContactVaultActivity.class).setup().get();
        Intent opened = shadowOf(vault).getNextStartedActivity();
        assertEquals(ContactPermissionActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the same intent keeps any extras the vault put on it.
        ContactPermissionActivity activity = Robolectric.buildActivity(ContactPermissionActivity.class, opened).setup().get();
        // Runs work posted to the main thread during setup before any button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_grant_permission_contact_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 11 is the one the activity's permission result handling must match.
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, request.requestedPermissions);

        // Back is held, and the slide does not pass without the permissions.
        activity.onBackPressed();
        // The finish button runs the slide's canMoveFurther check; without both permissions, the
        // slide's error message is toasted and the activity stays open.
        activity.findViewById(R.id.mis_finish).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Grant permission to move further", ShadowToast.getTextOfLatestToast());

        // The shadow application makes later permission checks report both as granted; no
        // permission result callback is delivered.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        activity.findViewById(R.id.mis_finish).performClick();
        // Finishing shows that the slide now allows moving on and that the finish hook closed the
        // activity.
        assertTrue(activity.isFinishing());
    }
}
