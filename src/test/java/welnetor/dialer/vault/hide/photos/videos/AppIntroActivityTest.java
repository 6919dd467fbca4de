/*
 * Drives the intro screen under Robolectric and expects a fixed slide order, with finish refused
 * by a toast until the permissions are granted. Each page is left through next, and the last one
 * through finish. The grant button first shows a dialog; Decline only toasts, and Accept files a
 * runtime permission request. Once the application shadow grants those permissions, finish stores
 * the shown flag and starts the security question screen.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.CalculatorActivityTest.inLatestDialog;
import static welnetor.dialer.vault.hide.photos.videos.CalculatorActivityTest.next;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import welnetor.dialer.vault.hide.photos.videos.view.PermissionSlideFragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide1Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide1aFragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide2Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide3Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide4Fragment;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {
    /**
     * Order matters: assertArrayEquals compares by position against the permissions in the last
     * request, and the same array is granted afterwards.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @Test
    public void slidesRunInOrderAndThePermissionSlideHoldsUntilGranted() {
        Context context = RuntimeEnvironment.getApplication();
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        // Drains the main looper so pager setup and fragment attachment finish before the first
        // assertion reads the current item.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = intro.findViewById(R.id.mis_pager);
        Class<?>[] order = {Slide1Fragment.class, Slide1aFragment.class, Slide2Fragment.class, Slide3Fragment.class,
                Slide4Fragment.class, PermissionSlideFragment.class};
        for (int i = 0; i < order.length; i++) {
            // getItem is asked for the current position, so this checks both the page index and
            // the fragment class placed there.
            assertEquals(order[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
            // Every slide but the last is left with next; when i equals order.length - 1 finish is
            // clicked, which without permissions only raises the toast checked below.
            intro.findViewById(i < order.length - 1 ? R.id.mis_next : R.id.mis_finish).performClick();
            // Idling after each click lets the page change settle before the next iteration reads
            // getCurrentItem.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Grant permission to move further", ShadowToast.getTextOfLatestToast());
        assertFalse(intro.isFinishing());

        intro.findViewById(R.id.btn_grant_permission).performClick();
        inLatestDialog("Decline").performClick();
        assertEquals("Permission not granted!", ShadowToast.getTextOfLatestToast());
        intro.findViewById(R.id.btn_grant_permission).performClick();
        // Accepting leads to a runtime permission request that the shadow activity records instead
        // of showing a system prompt.
        inLatestDialog("Accept").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Grants through the application shadow so the activity's next permission check sees them.
        shadowOf(intro.getApplication()).grantPermissions(PERMISSIONS);
        intro.findViewById(R.id.mis_finish).performClick();
        // finish stores the shown flag, so later launches skip the intro.
        assertTrue(DataSpec.isAppIntroShown(context));
        assertEquals(SecurityQuestionActivity.class.getName(), next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
