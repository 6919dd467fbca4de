/*
 * "No" button callback of the delete confirmation dialog built by DeleteImageConfirmListener;
 * dismissing the dialog is all it does, so the file and the viewer stay unchanged.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class CancelDeleteListener implements PrettyDialogCallback{

    private DeleteImageConfirmListener parent;
    private PrettyDialog dialog;

    CancelDeleteListener(DeleteImageConfirmListener parent, PrettyDialog dialog){
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
