/*
 * Deletes every selected vault file once the bulk-delete dialog is confirmed. It then reloads the
 * folder into a new FileGridAdapter, updates the empty-state view and ends the contextual action
 * mode. It reaches VaultActivity through the VaultActionModeCallback that built the dialog.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.support.v7.view.ActionMode;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;

import java.io.File;

import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;
import libs.mjn.prettydialog.PrettyDialog;

final class VaultActionDeleteListener
        implements PrettyDialogCallback {
    private ActionMode mode;
    private PrettyDialog dialog;
    private VaultActionModeCallback callback;

    VaultActionDeleteListener(VaultActionModeCallback callback, PrettyDialog dialog, ActionMode mode) {
        this.callback = callback;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick() {

        dialog.dismiss();

        SparseBooleanArray keys = callback.activity.adapter.getSelectedItems();
        // Selection keys are grid positions into vaultFiles. The array is re-read only after the
        // loop, so each index still points at the file that was selected.
        for (int i = keys.size() - 1; i >= 0; i--) {
            callback.activity.vaultFiles[keys.keyAt(i)].delete();
        }

        // Listing filesDir/DialerVault/folderName again gives an array without the deleted files,
        // and the grid is rebuilt from it.
        callback.activity.vaultDir = new File(callback.activity.getFilesDir()
                .getAbsolutePath() + File.separator + "DialerVault" + File.separator + callback.activity.folderName);
        callback.activity.vaultFiles = callback.activity.vaultDir.listFiles();
        callback.activity.adapter = new FileGridAdapter(callback.activity, callback.activity.vaultFiles, callback.activity.fileFilter);
        callback.activity.gridView.setAdapter(callback.activity.adapter);
        // The empty-state view appears when nothing is left in the folder.
        callback.activity.noFilesLayout.setVisibility(callback.activity.vaultFiles.length <= 0 ? RelativeLayout.VISIBLE : RelativeLayout.GONE);

        // Ending the mode and calling clearActionMode comes last, after the grid has been rebuilt.
        mode.finish();
        callback.activity.clearActionMode();
        return;
    }

}
