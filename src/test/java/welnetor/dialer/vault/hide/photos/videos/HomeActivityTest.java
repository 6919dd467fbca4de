/*
 * Exercises HomeActivity under Robolectric. The tests cover folder creation, the item counts in
 * the real vault against the decoy opened with FakePasscode, the one-time storage dialog, the
 * vault tiles, the rating dialog shown on back, the break-in card, and the settings and remove-ads
 * buttons. Each test builds the activity through open(), which calls idle() from VaultTestSupport
 * after setup so that work posted during startup has run before anything is asserted.
 */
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import welnetor.dialer.vault.hide.photos.videos.settings.BreakInAlertActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The fake flag chooses the real vault or the decoy through the FakePasscode extra. Both modes
     * go through the same controller path.
     */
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
        // One file in the real images folder and one in the decoy video folder mean that the real
        // view and the decoy view must each show 1 in a different row.
        File vault = new File(context.getFilesDir(), "DialerVault");
        new File(vault, "images").mkdirs();
        new File(vault, "images/a.jpg").createNewFile();
        new File(vault, "fakevideo").mkdirs();
        new File(vault, "fakevideo/b.mp4").createNewFile();
        ContentValues row = new ContentValues();
        row.put("name", "Decoy");
        // A row in the fakecontacts table gives the decoy a contact count of 1, while the real
        // contact count stays at 0.
        new ContactsDatabaseHelper(context).getWritableDatabase().insert("fakecontacts", null, row);
        // A stored break-in count above zero makes the break-in card visible in the real vault,
        // which is checked below.
        context.getSharedPreferences("DialerVault", 0).edit().putInt("BreakInCount", 2).commit();

        HomeActivity home = open(false);
        // Opening Home creates all nine folders, both real and fake plus breakin, even the ones
        // that stay empty.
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
        // In decoy mode the settings, hint, vault option, remove-ads and break-in controls are all
        // hidden. A failing assertion names the resource entry that was still visible.
        for (int id : new int[]{R.id.iv_settings, R.id.tv_hint, R.id.vaultOptionLayout, R.id.iv_remove_ads, R.id.btn_breakinalert})
            assertEquals(home.getResources().getResourceEntryName(id), View.GONE, decoy.findViewById(id).getVisibility());
    }

    @Test
    public void storageWarningShowsUntilOkIsPressed() {
        // The first open, with default preferences, shows the Instruction dialog. Pressing Ok
        // stores AlertDialog=false.
        open(false);
        assertTrue(dialogShows("Instruction"));
        clickInDialog("Ok");
        assertFalse(context.getSharedPreferences("DialerVault", 0).getBoolean("AlertDialog", true));
        // Clears Robolectric's record of shown dialogs, so the check below only sees dialogs from
        // the second open.
        ShadowDialog.reset();
        open(false);
        assertFalse(dialogShows("Instruction"));
    }

    @Test
    public void tilesOpenTheirVaults() {
        // The activity is opened as the decoy, so the loop also checks that FakePasscode=true is
        // carried on each tile's intent.
        HomeActivity home = open(true);
        int[] tiles = {R.id.btn_maingrid_image, R.id.btn_maingrid_video, R.id.btn_maingrid_audio, R.id.btn_maingrid_file};
        String[] types = {"Image", "Video", "Audio", "File"};
        // tiles[i] and types[i] are paired by index. For example, the image tile must start
        // VaultActivity with Type=Image.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(VaultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("Type"));
            assertTrue(next.getBooleanExtra("FakePasscode", false));
        }
        // The contacts tile opens its own ContactVaultActivity rather than VaultActivity.
        home.findViewById(R.id.btn_maingrid_conacts).performClick();
        assertEquals(ContactVaultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForARatingThenRatesOrExits() {
        HomeActivity home = open(false);
        // The back button and onBackPressed both show the rating dialog. Rate now opens the store
        // page for this package and keeps Home open, while Exit finishes Home.
        home.findViewById(R.id.iv_back).performClick();
        clickInDialog("Rate now");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        clickInDialog("Exit");
        assertTrue(home.isFinishing());
    }

    @Test
    public void breakInCardOpensTheAlertsAndResetsTheCount() {
        // The card text includes the stored count, 3 here. Tapping the card opens
        // BreakInAlertActivity and writes the count back as 0.
        DataSpec.setBreakInCount(context, 3);
        HomeActivity home = open(false);
        assertEquals("3 New Break-In Alert", text(home, R.id.txt_breakin_alert_home));
        home.findViewById(R.id.btn_breakinalert).performClick();
        assertEquals(BreakInAlertActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, DataSpec.getBreakInCount(context));
    }

    @Test
    public void settingsButtonOpensSettingsAndRemoveAdsGoesOnceBought() {
        // With ads removal already bought, the remove-ads button is hidden, but the settings icon
        // still opens SettingsActivity.
        DataSpec.setRemoveAdsPurchased(context, true);
        HomeActivity home = open(false);
        assertEquals(View.GONE, home.findViewById(R.id.iv_remove_ads).getVisibility());
        home.findViewById(R.id.iv_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
