package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

/**
 * Moves one vault file back to /sdcard/DialerVault/<type>, has the media scanner index it and
 * lists the vault folder again.
 */
final class UnhideFileTask extends AsyncTask<String, Void, Void> {
    private VaultActivity activity;

    UnhideFileTask(VaultActivity activity) {
        this.activity = activity;
    }

    static File unhide(Context context, File source, String externalFolderName) {
        File target = UriCopyTask.freeName(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DialerVault" + File.separator + externalFolderName), source.getName());
        try {
            if (UriCopyTask.copy(new FileInputStream(source), target)) {
                source.delete();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
        } catch (Exception e) {
            // a file that cannot be read stays in the vault
        }
        return target;
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "Unhide " + activity.type, "Unhiding " + activity.type + ". Please wait...");
    }

    @Override
    protected final Void doInBackground(String... paths) {
        unhide(activity, new File(paths[0]), activity.mediaType);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        UriCopyTask.refresh(activity);
    }
}
