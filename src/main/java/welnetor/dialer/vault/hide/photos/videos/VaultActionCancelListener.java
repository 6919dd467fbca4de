/*
 * No button of the bulk-delete confirmation. It closes the dialog and leaves both the selection
 * and the action mode as they are.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class VaultActionCancelListener
        implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private VaultActionModeCallback parent;

    VaultActionCancelListener(VaultActionModeCallback parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        return;
    }

}
