package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Cancel button of the instructions dialog. It closes the dialog and turns the switch back off.
 */
final class DeviceAdminCancelListener implements c.a.a.g {
    private c.a.a.a_2 dialog;
    private UninstallProtectionActivity activity;

    DeviceAdminCancelListener(UninstallProtectionActivity activity, c.a.a.a_2 dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a()
    {
        dialog.dismiss();
        activity.protectionSwitch.setChecked(false);
    }
}
