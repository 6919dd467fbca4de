/*
 * Exit callback for the home screen dialog: it dismisses the dialog and then finishes
 * HomeActivity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class ExitConfirmListener implements PrettyDialogCallback {

    private HomeActivity activity;
    private PrettyDialog dialog;

    ExitConfirmListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
