package welnetor.dialer.vault.hide.photos.videos;

/**
 * Only closes the dialog it was built with; nothing else changes.
 */
final class DismissDialogListener implements c.a.a.g {


    private HomeActivity activity;
    private c.a.a.a_2 dialog;

    DismissDialogListener(HomeActivity activity,c.a.a.a_2 dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
