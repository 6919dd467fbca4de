package welnetor.dialer.vault.hide.photos.videos.settings;

import welnetor.dialer.vault.hide.photos.videos.R;

/**
 * "I Know" button. It replaces the instructions dialog with a permission prompt whose Accept and
 * Decline handlers receive this listener.
 */
final class DeviceAdminInfoListener implements c.a.a.g {
    final c.a.a.a_2 dialog;
    final UninstallProtectionActivity activity;

    DeviceAdminInfoListener(final UninstallProtectionActivity activity, final c.a.a.a_2 dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a()
    {
        dialog.dismiss();

        com.f.a.e notifyDialog = new com.f.a.e(activity, R.style.AlertDialogCustom, com.f.a.f.VERTICAL).c(R.color.colorPrimary).f(R.color.colorPrimary).b(R.drawable.ic_info_outline).a("Grant Permission?").a(false).a(R.string.notify_permission_bindadmin);
        notifyDialog.a("Accept", new DeviceAdminAcceptListener(this)).b("Decline", new DeviceAdminDeclineListener(this)).b();
    }
}
