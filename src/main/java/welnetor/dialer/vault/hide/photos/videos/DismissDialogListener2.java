package welnetor.dialer.vault.hide.photos.videos;

final class DismissDialogListener2
    implements c.a.a.g {
    private CalculatorActivity activity;
    private c.a.a.a_2 dialog;

    DismissDialogListener2(CalculatorActivity activity1, c.a.a.a_2 a_2_1)
    {
        activity = activity1;
        dialog = a_2_1;
    }

    /**
     * Dismisses the dialog that was passed to the constructor.
     */
    @Override
    public final void a()
    {
        dialog.dismiss();
    }
}
