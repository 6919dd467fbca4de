/*
 * Confirm button of an exit dialog on RemoveAdsActivity. It closes the dialog, then finishes both
 * the HomeActivity held in HomeActivity.instance and this activity, so neither screen stays on the
 * back stack.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class ExitConfirmListener2
        implements PrettyDialogCallback {
    private RemoveAdsActivity activity;
    private PrettyDialog dialog;

    ExitConfirmListener2(RemoveAdsActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        HomeActivity.instance.finish();
        activity.finish();
        return;
    }

}
