package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the confirm dialog and then finishes HomeActivity.
 */
final class ExitConfirmListener implements c.a.a.g {

    private HomeActivity activity;
    private c.a.a.a_2 dialog;

    ExitConfirmListener(HomeActivity activity, c.a.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        // Dismiss first so the dialog is not left attached to a finishing activity.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
