package welnetor.dialer.vault.hide.photos.videos.dialer;

final class DialogDismissListener implements c.a.a.g {
    private DialpadFragment fragment;
    private c.a.a.a_2 dialog;

    DialogDismissListener(DialpadFragment fragment, c.a.a.a_2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        // Dismisses the dialog that was given to the constructor.
        dialog.dismiss();
    }
}
