/*
 * Handles the I Know button of the instruction dialog. It dismisses that dialog and opens a second
 * dialog asking to grant device admin permission. The dialog and activity fields are
 * package-visible so the Accept and Decline listeners built from this object can use them.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.R;

final class DeviceAdminInfoListener implements PrettyDialogCallback {
    final PrettyDialog dialog;
    final UninstallProtectionActivity activity;

    DeviceAdminInfoListener(final UninstallProtectionActivity activity, final PrettyDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick()
    {
        dialog.dismiss();

        // The dialog is not cancelable, so back or an outside tap cannot close it. Only Accept or
        // Decline can, and each of those decides what happens to the switch.
        LovelyStandardDialog notifyDialog = new LovelyStandardDialog(activity, R.style.AlertDialogCustom, LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColorRes(R.color.colorPrimary).setButtonsColorRes(R.color.colorPrimary).setIcon(R.drawable.ic_info_outline).setTitle("Grant Permission?").setCancelable(false).setMessage(R.string.notify_permission_bindadmin);
        notifyDialog.setPositiveButton("Accept", new DeviceAdminAcceptListener(this)).setNegativeButton("Decline", new DeviceAdminDeclineListener(this)).show();
    }
}
