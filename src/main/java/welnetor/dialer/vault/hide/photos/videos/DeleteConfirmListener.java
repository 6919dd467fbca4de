/*
 * Confirms deleting one vault file chosen from the options menu, reaching the VaultActivity
 * through VaultOptionsMenuListener and its VaultItemClickListener parent. After the delete it
 * re-reads the folder and swaps in a new grid adapter, so the grid and the empty-state view match
 * what is on disk.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.RelativeLayout;

import java.io.File;

import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;
import libs.mjn.prettydialog.PrettyDialog;

final class DeleteConfirmListener
        implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private VaultOptionsMenuListener parent;

    DeleteConfirmListener(VaultOptionsMenuListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        // The index is the position that VaultItemClickListener saved when the options sheet was
        // opened.
        parent.parent.activity.vaultFiles[parent.parent.position].delete();
        // The folder path is rebuilt as filesDir/DialerVault/folderName and listed again, because
        // the old array still holds the deleted file.
        parent.parent.activity.vaultDir = new File(parent.parent.activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + parent.parent.activity.folderName);
        parent.parent.activity.vaultFiles = parent.parent.activity.vaultDir.listFiles();
        parent.parent.activity.adapter = new FileGridAdapter(parent.parent.activity, parent.parent.activity.vaultFiles, parent.parent.activity.fileFilter);
        parent.parent.activity.gridView.setAdapter(parent.parent.activity.adapter);
        // The empty-state layout is shown only when no files remain in the folder.
        parent.parent.activity.noFilesLayout
                .setVisibility(parent.parent.activity.vaultFiles.length <= 0 ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

}
