package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the calculator-theme dialog and leaves the current theme unchanged.
 */
final class CancelCalculatorThemeListener implements c.a.a.g {

    private EnableCalculatorThemeListener parent;
    private c.a.a.a_2 dialog;

    CancelCalculatorThemeListener(EnableCalculatorThemeListener parent, c.a.a.a_2 dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
    }

}
