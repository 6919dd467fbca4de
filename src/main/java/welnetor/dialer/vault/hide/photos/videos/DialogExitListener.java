/*
 * Closes the PrettyDialog and then finishes the activity held by the ExitDialogPrompt, so one
 * button both hides the prompt and leaves the screen.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DialogExitListener implements PrettyDialogCallback {

    private ExitDialogPrompt owner;
    private PrettyDialog dialog;

    DialogExitListener(ExitDialogPrompt owner, PrettyDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        this.owner.activity.finish();
    }
}
