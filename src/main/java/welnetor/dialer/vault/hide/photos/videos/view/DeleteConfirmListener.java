package welnetor.dialer.vault.hide.photos.videos.view;

final class DeleteConfirmListener implements c.a.a.g {
    private c.a.a.a_2 dialog;
    private DeleteClickListener deleteListener;

    DeleteConfirmListener(DeleteClickListener deleteListener, c.a.a.a_2 dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        this.deleteListener.dialog.dismiss();
        this.deleteListener.sheet.listener.onPositionChanged(this.deleteListener.sheet.contactId);
    }
}
