/*
 * Unhides vault files by copying each selected one to external storage under
 * DialerVault/<mediaType>/, deleting the vault copy, and asking the media scanner to index the
 * restored file. A progress dialog is created in onPreExecute, updated in onProgressUpdate and
 * dismissed in onPostExecute, and it is stored on the shared VaultActivity. The background copy
 * returns an error message, or null when all files succeeded. Afterwards the grid is rebuilt from
 * the vault folder and an interstitial ad is shown.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

final class UnhideFilesTask extends AsyncTask {

    private VaultActivity activity;
    /**
     * Each key is a position in the activity's vaultFiles array, and the constructor stores the
     * caller's array as given.
     */
    private SparseBooleanArray selectedPositions;

    public UnhideFilesTask(VaultActivity activity, SparseBooleanArray positions) {
        this.activity = activity;
        this.selectedPositions = positions;
    }

    // Moves each selected vault file back to external storage and asks the media scanner to index it.
    private String restoreFiles() {
        String error = null;
        // Walks the keys from last to first. vaultFiles is not changed inside the loop, so each
        // key still points at the file it was selected for.
        for (int i = this.selectedPositions.size() - 1; i >= 0; i--) {
            String path = this.activity.vaultFiles[this.selectedPositions.keyAt(i)].getAbsolutePath();
            // The destination is external storage, not the app's private folder:
            // <external>/DialerVault/<mediaType>/.
            String newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DialerVault" + File.separator + this.activity.mediaType + File.separator;
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            String filePath = path.substring(0, path.lastIndexOf("/") + 1);
            // A name the folder already holds gets a free one, so no restored file is overwritten.
            File target = UriCopyTask.freeName(new File(newPath), fileName);
            boolean copied = false;
            try {
                File file = new File(newPath);
                // The folder has to exist before the target stream opens inside it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                long fileSize = this.activity.vaultFiles[this.selectedPositions.keyAt(i)].length();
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
                        // The percentage covers only the current file. For example, a 2048-byte
                        // file sends 50 and then 100. An empty file reads -1 at once, so it never
                        // divides by zero.
                        publishProgress(new String[]{String.valueOf((int) ((100 * total) / fileSize))});
                        output.write(buf, 0, len);
                    }
                    output.flush();
                }
                // This is reached only after both streams closed cleanly, so a vault file is
                // deleted only once its copy outside is complete.
                copied = true;
                new File(filePath + fileName).delete();
                // The scan broadcast uses the final target name, which may differ from the vault
                // name when freeName picked another one.
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(target)));
            } catch (FileNotFoundException e) {
                Log.e("tag", e.getMessage());
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
            // A copy that failed stays in the vault with no partial copy outside, and the user is
            // told.
            if (!copied) {
                target.delete();
                error = "Some files could not be unhidden.";
            }
        }
        return error;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs off the UI thread, and the returned message, or null, goes to onPostExecute.
        return restoreFiles();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Dismisses the dialog that onPreExecute stored on the activity.
        this.activity.progressDialog.dismiss();
        if (result != null) {
            Toast.makeText(this.activity, (String) result, Toast.LENGTH_LONG).show();
        }
        this.activity.vaultDir = new File(this.activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + this.activity.folderName);
        // Re-listing the vault folder drops the restored files from the grid, and positions in the
        // old selection no longer apply to the new array.
        this.activity.vaultFiles = this.activity.vaultDir.listFiles();
        this.activity.adapter = new FileGridAdapter(this.activity, this.activity.vaultFiles, this.activity.fileFilter);
        this.activity.gridView.setAdapter(this.activity.adapter);
        // The placeholder shows only when the vault is empty.
        this.activity.noFilesLayout.setVisibility(this.activity.vaultFiles.length > 0 ? View.GONE : View.VISIBLE);
        MyApplication.getInstance().showInterstitialAd();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Storing the dialog on the activity lets the progress and completion callbacks reach the
        // same instance.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setIndeterminate(false);
        this.activity.progressDialog.setMax(100);
        // A horizontal bar from 0 to 100.
        this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled while the files are being moved.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setTitle("Unhide " + this.activity.type);
        this.activity.progressDialog.setMessage("Unhiding " + this.activity.type + ". Please wait...");
        this.activity.progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
        // The cast works because publishProgress receives the String[] itself as its varargs
        // array.
        this.activity.progressDialog.setProgress(Integer.parseInt(((String[]) values)[0]));
    }
}
