/*
 * Confirm button of a RemoveAdsActivity dialog. It dismisses that dialog first and then calls
 * RemoveAdsActivity.showRestartDialog to show the next one.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class RemoveAdsConfirmListener
        implements PrettyDialogCallback {
    private RemoveAdsActivity activity;
    private PrettyDialog dialog;

    RemoveAdsConfirmListener(RemoveAdsActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        RemoveAdsActivity.showRestartDialog(activity);
        return;
    }

}
