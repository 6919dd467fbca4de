package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the home screen's dialog and does nothing more.
 */
final class HomeDismissListener implements c.a.a.g {

    private HomeActivity owner;
    private c.a.a.a_2 dialog;

    HomeDismissListener(HomeActivity owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }
}
