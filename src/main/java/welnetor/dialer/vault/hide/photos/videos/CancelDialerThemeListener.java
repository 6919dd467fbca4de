package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the dialer-theme dialog and leaves the current theme unchanged.
 */
final class CancelDialerThemeListener implements c.a.a.g{

    private EnableDialerThemeListener parent;
    private c.a.a.a_2 dialog;

    CancelDialerThemeListener(EnableDialerThemeListener parent, c.a.a.a_2 dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
