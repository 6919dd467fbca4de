package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the dialog and leaves the owning screen open.
 */
final class ActionDialogDismissListener implements c.a.a.g {

    private ActionDialogPrompt owner;
    private c.a.a.a_2 dialog;

    ActionDialogDismissListener(ActionDialogPrompt owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
