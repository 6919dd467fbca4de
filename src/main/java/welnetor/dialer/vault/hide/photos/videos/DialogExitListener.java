package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the dialog and then finishes the owner's activity.
 */
final class DialogExitListener implements c.a.a.g {

    private ExitDialogPrompt owner;
    private c.a.a.a_2 dialog;

    DialogExitListener(ExitDialogPrompt owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        this.owner.activity.finish();
    }
}
