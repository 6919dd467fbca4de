package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

/**
 * Copies one picked file, given by its path, into the vault folder and removes the original.
 */
final class PathCopyTask extends AsyncTask<String, Void, Void> {
    private VaultActivity activity;

    PathCopyTask(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "Hide " + activity.type, "Hiding " + activity.type + ". Please wait...");
    }

    @Override
    protected final Void doInBackground(String... paths) {
        UriCopyTask.hide(activity, Uri.fromFile(new File(paths[0])));
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        UriCopyTask.refresh(activity);
    }
}
