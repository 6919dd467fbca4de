/*
 * Closes the PrettyDialog given at construction when its button is tapped; the ActionDialogPrompt
 * is stored but nothing else is touched, so the screen behind stays open.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class ActionDialogDismissListener implements PrettyDialogCallback {

    private ActionDialogPrompt owner;
    private PrettyDialog dialog;

    ActionDialogDismissListener(ActionDialogPrompt owner, PrettyDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
