/*
 * Opens ImageViewActivity on the third of three vault images. It checks that the title tracks the
 * position as "current/total" and that share, unhide and delete act on the page being shown. It
 * also checks that the page count shrinks as files leave the vault.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.VaultTestSupport.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String title(ImageViewActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Taps share and returns the file name at the end of the EXTRA_STREAM uri, after checking that
     * the intent grants read access to that uri.
     */
    private String shared(ImageViewActivity viewer) {
        viewer.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    @Test
    public void viewerPagesFromTheTappedImageAndSharesDeletesOrUnhidesTheShownOne() throws Exception {
        // AsyncTask background work runs inline on the calling thread, so the work started by
        // unhide is done once the click returns and idle() has run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        freshVault(context);
        File images = new File(context.getFilesDir(), "DialerVault/images");
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"})
            VaultActivityTest.file(images, name);
        // The test takes the viewer's page order to be this listFiles order, so CurrentPosition 2
        // is files[2] and shows as 3/3.
        File[] files = images.listFiles();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent(context, ImageViewActivity.class).putExtra("CurrentPosition", 2)).setup().get();
        assertEquals("3/3", title(viewer));
        assertEquals(files[2].getName(), shared(viewer));

        ViewPager pager = viewer.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        assertEquals("1/3", title(viewer));
        viewer.findViewById(R.id.iv_unhide).performClick();
        idle();
        // Unhide moves the image to DialerVault/image on external storage. The file leaves the
        // vault and the total drops from 3 to 2, giving the title 1/2.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DialerVault/image/" + files[0].getName()).exists());
        assertFalse(files[0].exists());
        assertEquals("1/2", title(viewer));

        // deleting the last page moves onto the one left
        pager.setCurrentItem(1);
        // Of the two pages left, page index 1 is files[2]. Deleting it after confirming leaves
        // only files[1], shown as 1/1.
        viewer.findViewById(R.id.iv_delete).performClick();
        clickInDialog("Delete");
        assertFalse(files[2].exists());
        assertEquals("1/1", title(viewer));
        assertEquals(files[1].getName(), shared(viewer));

        // The back button finishes the viewer.
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
