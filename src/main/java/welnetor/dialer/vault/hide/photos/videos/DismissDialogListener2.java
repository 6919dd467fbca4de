/*
 * PrettyDialog button callback that closes the dialog it was created with. It holds the calculator
 * activity alongside, but clicking only dismisses the dialog.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DismissDialogListener2
    implements PrettyDialogCallback {
    private CalculatorActivity activity;
    private PrettyDialog dialog;

    DismissDialogListener2(CalculatorActivity activity, PrettyDialog prettyDialog)
    {
        this.activity = activity;
        dialog = prettyDialog;
    }

    @Override
    public final void onClick()
    {
        // Dismissing here closes only this dialog; the activity stays open.
        dialog.dismiss();
    }
}
