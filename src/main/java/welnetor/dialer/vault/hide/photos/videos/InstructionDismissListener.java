package welnetor.dialer.vault.hide.photos.videos;

final class InstructionDismissListener
    implements c.a.a.g {
    private InstructionDialogListener parent;
    private c.a.a.a_2 dialog;

    InstructionDismissListener(InstructionDialogListener instructiondialoglistener1, c.a.a.a_2 a_2_1)
    {
        parent = instructiondialoglistener1;
        dialog = a_2_1;
    }

    /**
     * Closes the dialog this listener was created with.
     */
    @Override
    public final void a()
    {
        dialog.dismiss();
    }
}
