/*
 * Exercises BreakInAlertActivity and BreakInImageViewActivity against two empty files that each
 * test first creates in the app's break-in folder. The first test toggles the alert setting
 * through both switch views, checks the list rows and opening the viewer at a clicked position,
 * then deletes everything. The second checks the "n/total" toolbar title while paging. It then
 * deletes the shown image until none remain.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class BreakInAlertTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void twoBreakInPhotos() throws IOException {
        // This is the folder the dialer's break-in capture writes to; each file is named by date
        // and time followed by "_breakin.jpg".
        dir = new File(context.getFilesDir(), "DialerVault/breakin");
        dir.mkdirs();
        new File(dir, "2026-12-01 08:15:30_breakin.jpg").createNewFile();
        new File(dir, "2026-12-02 21:40:05_breakin.jpg").createNewFile();
    }

    @Test
    public void switchAndRowToggleTheAlertListShowsPhotosAndDeleteAllEmptiesIt() {
        // No preference is stored yet, so the alert starts disabled.
        BreakInAlertActivity activity = Robolectric.buildActivity(BreakInAlertActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.txt_breakinalert);
        assertEquals("Disabled", status.getText().toString());
        activity.findViewById(R.id.btn_breakinalert_switch).performClick();
        assertEquals("Enabled", status.getText().toString());
        assertTrue(DataSpec.isBreakInAlertEnabled(context));
        activity.findViewById(R.id.switch_breakinalert).performClick();
        assertEquals("Disabled", status.getText().toString());
        assertFalse(DataSpec.isBreakInAlertEnabled(context));

        ListView list = activity.findViewById(R.id.list_breakin);
        assertEquals(2, list.getAdapter().getCount());
        // The label for row 1 may be either name, since the test does not fix the list order; it
        // is the file name without "_breakin.jpg".
        View row = list.getAdapter().getView(1, null, list);
        String shown = ((TextView) row.findViewById(R.id.txt_breakinalert_datetime)).getText().toString();
        assertTrue(shown.equals("2026-12-01 08:15:30") || shown.equals("2026-12-02 21:40:05"));
        assertEquals(View.GONE, activity.findViewById(R.id.lout_no_files).getVisibility());
        // The clicked position is passed to the viewer as CurrentPosition.
        list.performItemClick(row, 1, 0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreakInImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("CurrentPosition", -1));

        // Delete all removes every file, empties the adapter, shows the empty layout and hides the
        // delete icon.
        activity.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, dir.list().length);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lout_no_files).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void viewerCountsPagesAndDeletingTheLastPageKeepsThePositionInRange() {
        // The viewer opens on the second of two pages, so the title is position + 1 over the
        // count, "2/2".
        Intent intent = new Intent(context, BreakInImageViewActivity.class).putExtra("CurrentPosition", 1);
        BreakInImageViewActivity activity = Robolectric.buildActivity(BreakInImageViewActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("2/2", toolbar.getTitle().toString());
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/2", toolbar.getTitle().toString());
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);

        // The activity's files array shows which file the current page holds.
        File shown = activity.files[1];
        // Deleting the last page leaves one file, and the position moves back into range, giving
        // "1/1" with the activity still open; deleting the only remaining file finishes it.
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        assertFalse(shown.exists());
        assertEquals(1, dir.list().length);
        assertEquals("1/1", toolbar.getTitle().toString());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        assertEquals(0, dir.list().length);
        assertTrue(activity.isFinishing());
    }
}
