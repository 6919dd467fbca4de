package welnetor.dialer.vault.hide.photos.videos;

import c.a.a.a_2;

final class DeleteCancelListener
        implements c.a.a.g {
    private a_2 dialog;
    private VaultOptionsMenuListener parent;

    DeleteCancelListener(VaultOptionsMenuListener parent, a_2 dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        dialog.dismiss();
        return;
    }

}
