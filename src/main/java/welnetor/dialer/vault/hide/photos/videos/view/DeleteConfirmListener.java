/*
 * On confirmation, closes the confirmation dialog, then the contact sheet's dialog, and finally
 * asks the host activity's listener to remove the contact by the sheet's id.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DeleteConfirmListener implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private DeleteClickListener deleteListener;

    DeleteConfirmListener(DeleteClickListener deleteListener, PrettyDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        this.deleteListener.dialog.dismiss();
        this.deleteListener.sheet.listener.removeContact(this.deleteListener.sheet.contactId);
    }
}
