/*
 * Closes the PrettyDialog handed in at construction when its button is tapped; the HomeActivity
 * reference is kept but not used.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class HomeDismissListener implements PrettyDialogCallback {

    private HomeActivity owner;
    private PrettyDialog dialog;

    HomeDismissListener(HomeActivity owner, PrettyDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
