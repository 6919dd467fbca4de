/*
 * PrettyDialog button callback that dismisses the dialog passed to it. It also keeps the
 * InstructionDialogListener that created it.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class InstructionDismissListener
    implements PrettyDialogCallback {
    private InstructionDialogListener parent;
    private PrettyDialog dialog;

    InstructionDismissListener(InstructionDialogListener parent, PrettyDialog prettyDialog)
    {
        this.parent = parent;
        dialog = prettyDialog;
    }

    @Override
    public final void onClick()
    {
        // Dismissing only closes the instruction dialog; the calculator screen underneath is
        // unaffected.
        dialog.dismiss();
    }
}
