package welnetor.dialer.vault.hide.photos.videos.settings;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * "I Know" button. It replaces the instructions dialog with a permission prompt whose Accept and
 * Decline handlers receive this listener.
 */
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

        com.f.a.e notifyDialog = new com.f.a.e(activity, R.style.AlertDialogCustom, com.f.a.f.VERTICAL).c(R.color.colorPrimary).f(R.color.colorPrimary).b(R.drawable.ic_info_outline).a("Grant Permission?").a(false).a(R.string.notify_permission_bindadmin);
        notifyDialog.a("Accept", new DeviceAdminAcceptListener(this)).b("Decline", new DeviceAdminDeclineListener(this)).b();
    }
}
