package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the delete dialog and keeps the file.
 */
final class CancelDeleteListener implements c.a.a.g{

    private DeleteImageConfirmListener parent;
    private c.a.a.a_2 dialog;

    CancelDeleteListener(DeleteImageConfirmListener parent, c.a.a.a_2 dialog){
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
