/*
 * Hides the picked images by copying each one into the app's private folder
 * filesDir/DialerVault/<folderName>/ and then deleting the original. A progress dialog is created
 * in onPreExecute, updated in onProgressUpdate and dismissed in onPostExecute, and it is stored on
 * the shared VaultActivity so each step can reach it. The copy runs on a background thread and
 * returns an error message, or null when every file succeeded. Afterwards the grid is rebuilt from
 * the folder contents, the picked lists are cleared, and an interstitial ad is shown.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nguyenhoanglam.imagepicker.model.Image;
import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.ContactNumber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

final class HideFilesTask extends AsyncTask {

    private VaultActivity activity;
    /**
     * This initial list is replaced by the one passed to the constructor.
     */
    private ArrayList<Image> filePaths = new ArrayList();

    public HideFilesTask(VaultActivity activity, ArrayList filePaths) {
        this.activity = activity;
        this.filePaths = filePaths;
    }

    // Copies each picked file into the app's private vault folder.
    private String copyFiles() {
        // Stays null while every copy succeeds. After any failure it holds the message, and the
        // remaining files are still attempted.
        String error = null;
        int count = this.filePaths.size();
        for (int i = 0; i < count; i++) {
            Log.i("FILE_PATHS", this.filePaths.get(i).getPath());
            String path = this.filePaths.get(i).getPath();
            String newPath = this.activity.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + this.activity.folderName + File.separator;
            // For example, "/storage/x/a.jpg" gives fileName "a.jpg" and filePath "/storage/x/",
            // and the two are joined again to open the source.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            String filePath = path.substring(0, path.lastIndexOf("/") + 1);
            // A name the vault already holds, or that an earlier pick took, gets a free one.
            File target = UriCopyTask.freeName(new File(newPath), fileName);
            boolean copied = false;
            try {
                File file = new File(newPath);
                // The folder has to exist before FileOutputStream opens the target inside it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The source size is the denominator for the percentage shown while this file is
                // copied.
                long fileSize = new File(this.filePaths.get(i).getPath()).length();
                try (InputStream input = new FileInputStream(filePath + fileName);
                     OutputStream output = new FileOutputStream(target)) {
                    byte[] buf = new byte[1024];
                    long total = 0;
                    while (true) {
                        int len = input.read(buf);
                        if (len == -1) {
                            break;
                        }
                        total += len;
                        // The percentage covers only the current file and restarts for each file.
                        // For example, after 1024 of 4096 bytes it sends 25. An empty file never
                        // reaches this division, because the first read already returns -1.
                        publishProgress(new String[]{String.valueOf((int) ((100 * total) / fileSize))});
                        output.write(buf, 0, len);
                    }
                    output.flush();
                }
                // This is reached only after both streams closed without an exception, so an
                // original is deleted only once its full copy exists.
                copied = true;
                ContactNumber.deleteFile(this.activity.getApplicationContext(), Uri.fromFile(new File(filePath + fileName)));
            } catch (FileNotFoundException e) {
                Log.e("tag", e.getMessage());
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
            // A copy that failed leaves no truncated file in the vault, and the user is told.
            if (!copied) {
                target.delete();
                error = "Some files could not be hidden.";
            }
        }
        return error;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs off the UI thread, and its return value becomes the result passed to onPostExecute.
        return copyFiles();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Dismisses the dialog that onPreExecute created.
        this.activity.progressDialog.dismiss();
        if (result != null) {
            Toast.makeText(this.activity, (String) result, Toast.LENGTH_LONG).show();
        }
        this.filePaths.clear();
        this.activity.selectedImages.clear();
        // The file list is read again from disk, so the grid shows the newly copied files under
        // their final names.
        this.activity.vaultDir = new File(this.activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + this.activity.folderName);
        this.activity.vaultFiles = this.activity.vaultDir.listFiles();
        this.activity.adapter = new FileGridAdapter(this.activity, this.activity.vaultFiles, this.activity.fileFilter);
        this.activity.gridView.setAdapter(this.activity.adapter);
        // The empty placeholder shows only when the folder has no files.
        this.activity.noFilesLayout.setVisibility(this.activity.vaultFiles.length > 0 ? View.GONE : View.VISIBLE);
        MyApplication.getInstance().showInterstitialAd();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is kept on the activity so the progress and completion callbacks use the same
        // instance.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setIndeterminate(false);
        this.activity.progressDialog.setMax(100);
        // A horizontal bar from 0 to the max of 100.
        this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled, so the user cannot dismiss it during the copy.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setTitle("Hide " + this.activity.type);
        this.activity.progressDialog.setMessage("Hiding " + this.activity.type + ". Please wait...");
        this.activity.progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
        // The cast succeeds because the String[] given to publishProgress is passed as the varargs
        // array itself.
        this.activity.progressDialog.setProgress(Integer.parseInt(((String[]) values)[0]));
    }
}
