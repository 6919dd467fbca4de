package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the dialog and leaves the owning screen open.
 */
final class DialogDismissListener implements c.a.a.g {

    private ExitDialogPrompt owner;
    private c.a.a.a_2 dialog;

    DialogDismissListener(ExitDialogPrompt owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
