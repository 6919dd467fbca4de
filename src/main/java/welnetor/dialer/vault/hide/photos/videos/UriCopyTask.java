package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactNumber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one picked document into the vault folder under its display name, removes the original
 * and lists the folder again.
 */
final class UriCopyTask extends AsyncTask<Uri, Void, Void> {
    private VaultActivity activity;

    UriCopyTask(VaultActivity activity) {
        this.activity = activity;
    }

    static boolean copy(InputStream input, File target) {
        target.getParentFile().mkdirs();
        try (InputStream in = input; OutputStream output = new FileOutputStream(target)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1)
                output.write(buf, 0, len);
            return true;
        } catch (Exception e) {
            Log.e("tag", String.valueOf(e.getMessage()));
            // a copy that failed leaves no partial file behind
            target.delete();
            return false;
        }
    }

    // A name the folder already holds gets a number in front, so no earlier file is overwritten.
    static File freeName(File dir, String name) {
        File target = new File(dir, name);
        for (int n = 1; target.exists(); n++)
            target = new File(dir, n + "_" + name);
        return target;
    }

    static void hide(VaultActivity activity, Uri uri) {
        String name = uri.getLastPathSegment();
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null)
                name = cursor.getString(0);
            cursor.close();
        }
        File target = freeName(new File(activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + activity.folderName), new File(name).getName());
        try {
            if (copy(activity.getContentResolver().openInputStream(uri), target))
                ContactNumber.deleteFile(activity.getApplicationContext(), uri);
        } catch (Exception e) {
            Log.e("tag", String.valueOf(e.getMessage()));
        }
    }

    static void refresh(VaultActivity activity) {
        activity.progressDialog.dismiss();
        activity.vaultDir = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + activity.folderName);
        activity.vaultFiles = activity.vaultDir.listFiles();
        activity.adapter = new FileGridAdapter(activity, activity.vaultFiles, activity.fileFilter);
        activity.gridView.setAdapter(activity.adapter);
        activity.noFilesLayout.setVisibility(activity.vaultFiles.length > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "Hide " + activity.type, "Hiding " + activity.type + ". Please wait...");
    }

    @Override
    protected final Void doInBackground(Uri... uris) {
        hide(activity, uris[0]);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        refresh(activity);
    }
}
