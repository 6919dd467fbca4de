/*
 * Handles the No button of the single-file delete confirmation by closing the dialog, which leaves
 * the file in place.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DeleteCancelListener
        implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private VaultOptionsMenuListener parent;

    DeleteCancelListener(VaultOptionsMenuListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        return;
    }

}
