package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.VaultTestSupport.*;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private HomeActivity open(boolean fake) {
        Intent intent = new Intent(context, HomeActivity.class).putExtra("FakePasscode", fake);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeMakesTheFoldersAndCountsRealOrDecoyItems() throws Exception {
        File vault = new File(context.getFilesDir(), "DialerVault");
        new File(vault, "images").mkdirs();
        new File(vault, "images/a.jpg").createNewFile();
        new File(vault, "fakevideo").mkdirs();
        new File(vault, "fakevideo/b.mp4").createNewFile();
        ContentValues row = new ContentValues();
        row.put("name", "Decoy");
        new ContactsDatabaseHelper(context).getWritableDatabase().insert("fakecontacts", null, row);
        context.getSharedPreferences("DialerVault", 0).edit().putInt("BreakInCount", 2).commit();

        HomeActivity home = open(false);
        for (String dir : new String[]{"images", "video", "audio", "file", "fakeimages", "fakevideo", "fakeaudio", "fakefile", "breakin"})
            assertTrue(dir, new File(vault, dir).isDirectory());
        assertEquals("1 items in images", text(home, R.id.txt_maingrid_image_description));
        assertEquals("0 items in videos", text(home, R.id.txt_maingrid_video_description));
        assertEquals("0 items in contacts", text(home, R.id.txt_maingrid_contacts_description));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_settings).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_breakinalert).getVisibility());

        HomeActivity decoy = open(true);
        assertEquals("0 items in images", text(decoy, R.id.txt_maingrid_image_description));
        assertEquals("1 items in videos", text(decoy, R.id.txt_maingrid_video_description));
        assertEquals("1 items in contacts", text(decoy, R.id.txt_maingrid_contacts_description));
        for (int id : new int[]{R.id.iv_settings, R.id.tv_hint, R.id.vaultOptionLayout, R.id.iv_remove_ads, R.id.btn_breakinalert})
            assertEquals(home.getResources().getResourceEntryName(id), View.GONE, decoy.findViewById(id).getVisibility());
    }
}
