package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the dialog and then finishes the owner's activity.
 */
final class ActionDialogExitListener implements c.a.a.g {

    private ActionDialogPrompt owner;
    private c.a.a.a_2 dialog;

    ActionDialogExitListener(ActionDialogPrompt owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        this.owner.activity.finish();
    }
}
