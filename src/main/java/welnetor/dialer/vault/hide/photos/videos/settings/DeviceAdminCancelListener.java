/*
 * Cancel button of the device admin instruction dialog. It dismisses the dialog and turns the
 * protection switch back off.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DeviceAdminCancelListener implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private UninstallProtectionActivity activity;

    DeviceAdminCancelListener(UninstallProtectionActivity activity, PrettyDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick()
    {
        dialog.dismiss();
        // The switch's checked-change listener runs on this change, so it calls removeActiveAdmin
        // and sets the status text to Disabled.
        activity.protectionSwitch.setChecked(false);
    }
}
