package welnetor.dialer.vault.hide.photos.videos.view;

final class CancelDialogListener implements c.a.a.g {
    private c.a.a.a_2 dialog;
    private DeleteClickListener deleteListener;

    CancelDialogListener(DeleteClickListener deleteListener, c.a.a.a_2 dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
