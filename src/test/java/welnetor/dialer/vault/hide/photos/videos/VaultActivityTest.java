/*
 * Exercises VaultActivity against real files, both in the "DialerVault" folder under the app's
 * files directory and in external storage. Each test writes small files with the file helper and
 * opens the activity for one type through open. It then drives the grid, the add button, result
 * intents, dialogs and the action mode, and checks both the screen and the file system afterwards.
 * AsyncTasks run inline and the main looper is idled after each step, so file moves complete
 * before the asserts. A local document provider serves a Downloads document that reports only a
 * display name, which covers that import path.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.VaultTestSupport.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.activity.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.model.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import welnetor.dialer.vault.hide.photos.videos.utils.ContactNumber;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VaultActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the folder the activity reads from. Its type subfolders and their "fake" twins are
     * created by freshVault before each test.
     */
    private final File vault = new File(context.getFilesDir(), "DialerVault");
    private final File sdcard = Environment.getExternalStorageDirectory();

    @Before
    public void runTasksAtOnce() throws Exception {
        // Running each AsyncTask on the calling thread makes background loads and moves
        // synchronous. freshVault then recreates the folders and clears FileProvider's cached
        // roots, so share URIs resolve against this test's files directory.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        freshVault(context);
    }

    /**
     * Creates parent folders as needed and writes the file name as the contents, so each file is
     * non-empty and distinct. The returned File is used for later existence checks.
     */
    static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        return file;
    }

    /**
     * "Type" selects which folder is shown, and "FakePasscode" true selects the decoy set. setup
     * runs the whole lifecycle, and idling lets the grid's first load finish.
     */
    private VaultActivity open(String type, boolean fake) {
        Intent intent = new Intent(context, VaultActivity.class).putExtra("Type", type).putExtra("FakePasscode", fake);
        VaultActivity activity = Robolectric.buildActivity(VaultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Finds the grid index by name in vaultFiles, because the activity's order need not match
     * creation order. A name that is not found fails the test, with the name as the message.
     */
    private int position(VaultActivity activity, String name) {
        for (int i = 0; i < activity.vaultFiles.length; i++)
            if (activity.vaultFiles[i].getName().equals(name)) return i;
        throw new AssertionError(name);
    }

    private void tap(VaultActivity activity, String name) {
        GridView grid = activity.findViewById(R.id.gridview);
        int i = position(activity, name);
        // Passing a null view runs only the item click listener; the index is used as both
        // position and id.
        grid.performItemClick(null, i, i);
        idle();
    }

    @Test
    public void gridShowsTheHiddenFilesOfItsTypeWithPlaceholderTitleAndOneTimeHint() throws Exception {
        file(new File(vault, "images"), "a.jpg");
        file(new File(vault, "images"), "b.jpg");
        VaultActivity images = open("Image", false);
        assertEquals("Image", ((TextView) images.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((GridView) images.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.GONE, images.findViewById(R.id.lout_no_files).getVisibility());
        // Advancing the clock one second lets the delayed hint appear. A decoy vault of the same
        // type reads none of the files written to images, so it shows the empty layout and no
        // hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(find(images.getWindow().getDecorView(), "Tap here to start protect your private Image"));

        VaultActivity decoy = open("Image", true);
        assertEquals(0, ((GridView) decoy.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, decoy.findViewById(R.id.lout_no_files).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(find(decoy.getWindow().getDecorView(), "Tap here to start protect your private Image"));
    }

    /** A downloads document provider whose document ids are not numbers and that has no _data column. */
    public static class Downloads extends ContentProvider {
        /**
         * This is the authority the platform's downloads documents use, so the activity treats the
         * URI as a Downloads document.
         */
        static final String AUTHORITY = "com.android.providers.downloads.documents";
        /**
         * Kept static so that the provider instance Robolectric creates can reach the document set
         * by install; every install overwrites it.
         */
        static File file;

        /**
         * Registers the provider and a DocumentsContract.PROVIDER_INTERFACE filter with the shadow
         * package manager, so the URI counts as a document provider's. The document id "msf:12"
         * contains letters and a colon rather than a bare number.
         */
        static Uri install(Context context, File document) {
            file = document;
            ProviderInfo info = new ProviderInfo();
            info.authority = AUTHORITY;
            info.name = Downloads.class.getName();
            info.packageName = context.getPackageName();
            shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
            shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(context, Downloads.class), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
            Robolectric.setupContentProvider(Downloads.class, AUTHORITY);
            return DocumentsContract.buildDocumentUri(AUTHORITY, "msf:12");
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection and selection and returns one row holding only the display name.
         * A lookup of a _data column therefore finds nothing, and the caller has to fall back to
         * the name plus openFile.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * DocumentsContract.deleteDocument reaches the provider through call with this method
         * name. Deleting the backing file here lets the test see that the source is gone.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            if ("android:deleteDocument".equals(method)) file.delete();
            return null;
        }
        /**
         * The remaining ContentProvider methods are required overrides; returning null or 0 makes
         * type lookups, inserts, deletes and updates through the resolver do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void addButtonMovesPickedFilesIntoTheVault() throws Exception {
        // the vault already holds a p.jpg, and two picked files of that name come from two folders
        file(new File(vault, "images"), "p.jpg");
        // Three files share the name p.jpg: one already in the vault and two picked from different
        // folders. The import must keep all three apart.
        File photo = file(new File(sdcard, "DCIM"), "p.jpg");
        File other = file(new File(sdcard, "Pictures"), "p.jpg");
        VaultActivity images = open("Image", false);
        images.findViewById(R.id.fab).performClick();
        // On the image vault the add button starts the image picker for a result. The result comes
        // back with both paths in the "selectedImages" extra.
        ShadowActivity.IntentForResult pick = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(photo.getPath()));
        picked.add(new Image(other.getPath()));
        shadowOf(images).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));
        idle();
        // Three entries means the existing p.jpg plus two imports, so neither import overwrote a
        // file of the same name. Both sources are gone, so the import moves files rather than
        // copying them.
        assertEquals(3, new File(vault, "images").list().length);
        assertFalse(photo.exists());
        assertFalse(other.exists());
        assertEquals(3, ((GridView) images.findViewById(R.id.gridview)).getAdapter().getCount());

        File song = file(new File(sdcard, "Music"), "s.mp3");
        file(new File(vault, "audio"), "s.mp3");
        VaultActivity audio = open("Audio", false);
        audio.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult document = shadowOf(audio).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, document.intent.getAction());
        assertEquals("audio/*", document.intent.getType());
        assertEquals(2001, document.requestCode);
        shadowOf(audio).receiveResult(document.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        idle();
        // A same-named s.mp3 already exists, so two entries again show that both copies were kept.
        // The empty layout is hidden afterwards.
        assertEquals(2, new File(vault, "audio").list().length);
        assertFalse(song.exists());
        assertEquals(View.GONE, audio.findViewById(R.id.lout_no_files).getVisibility());

        // a document from Downloads whose id is no number, and whose provider has no _data column
        File download = file(new File(sdcard, "Download"), "d.mp3");
        // This click starts a new chooser request, and the request is answered with the document
        // URI that Downloads.install returns.
        audio.findViewById(R.id.fab).performClick();
        shadowOf(audio).receiveResult(shadowOf(audio).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Downloads.install(context, download)));
        idle();
        // The file is stored under its display name, d.mp3, and the source is removed through the
        // provider's call handler.
        assertTrue(new File(vault, "audio/d.mp3").exists());
        assertFalse(download.exists());

        // a plain file that is deleted counts as deleted
        assertTrue(ContactNumber.deleteFile(context, Uri.fromFile(file(sdcard, "x.mp3"))));
    }

    /**
     * Uses one image for the viewer path, then two files so that the dialog's actions can be
     * checked against the file that was tapped.
     */
    @Test
    public void tapOpensImagesInTheViewerAndOtherFilesInAnOptionsSheetForThatFile() throws Exception {
        file(new File(vault, "images"), "a.jpg");
        VaultActivity images = open("Image", false);
        tap(images, "a.jpg");
        Intent viewer = shadowOf(images).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the tapped item's grid index as "CurrentPosition"; with one image
        // that index is 0.
        assertEquals(0, viewer.getIntExtra("CurrentPosition", -1));

        file(new File(vault, "file"), "a.pdf");
        file(new File(vault, "file"), "b.pdf");
        VaultActivity files = open("File", false);
        // the second grid item, so acting on the first file by mistake shows
        String second = files.vaultFiles[1].getName(), first = files.vaultFiles[0].getName();
        tap(files, second);
        // Tapping a non-image file opens a list dialog. Its Share row must send the tapped file,
        // matched by the last path segment of the stream URI, and grant read permission to the
        // receiver.
        clickListItemInDialog("Share");
        Intent share = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(second, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        tap(files, second);
        // Delete asks for confirmation in a second dialog; only the tapped file is removed and the
        // other remains.
        clickListItemInDialog("Delete");
        clickInDialog("Delete");
        assertFalse(new File(vault, "file/" + second).exists());
        assertTrue(new File(vault, "file/" + first).exists());

        tap(files, first);
        // Unhide moves the file to DialerVault/file on external storage. Once the last file is
        // gone, the empty layout appears.
        clickListItemInDialog("Unhide");
        assertTrue(new File(sdcard, "DialerVault/file/" + first).exists());
        assertFalse(new File(vault, "file/" + first).exists());
        assertEquals(View.VISIBLE, files.findViewById(R.id.lout_no_files).getVisibility());
    }

    @Test
    public void longPressSelectsFilesToShareDeleteOrUnhide() throws Exception {
        for (String name : new String[]{"x.mp4", "y.mp4", "z.mp4"})
            file(new File(vault, "video"), name);
        VaultActivity videos = open("Video", false);
        GridView grid = videos.findViewById(R.id.gridview);
        // Calling the long-click listener directly starts the action mode with one item selected.
        // While the mode is active, a plain tap toggles selection instead of opening the file, so
        // the title changes to "2 selected".
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position(videos, "x.mp4"), 0);
        assertEquals("1 selected", videos.actionMode.getTitle().toString());
        tap(videos, "y.mp4");
        assertEquals("2 selected", videos.actionMode.getTitle().toString());

        videos.actionModeCallback.onActionItemClicked(videos.actionMode, videos.actionMode.getMenu().findItem(R.id.menu_share));
        Intent share = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Finishing the share sets actionMode back to null, so each later round needs a new long
        // press.
        assertNull(videos.actionMode);

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position(videos, "x.mp4"), 0);
        tap(videos, "y.mp4");
        // Unhide moves both selected videos to DialerVault/video on external storage, which leaves
        // only z.mp4 in the grid.
        videos.actionModeCallback.onActionItemClicked(videos.actionMode, videos.actionMode.getMenu().findItem(R.id.menu_unhide));
        idle();
        assertTrue(new File(sdcard, "DialerVault/video/x.mp4").exists());
        assertTrue(new File(sdcard, "DialerVault/video/y.mp4").exists());
        assertEquals(1, grid.getAdapter().getCount());

        // z.mp4 is now the only item, so position 0 selects it. Delete then goes through the
        // confirm dialog and leaves the vault empty.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        videos.actionModeCallback.onActionItemClicked(videos.actionMode, videos.actionMode.getMenu().findItem(R.id.menu_delete));
        clickInDialog("Delete");
        assertFalse(new File(vault, "video/z.mp4").exists());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.lout_no_files).getVisibility());
    }
}
