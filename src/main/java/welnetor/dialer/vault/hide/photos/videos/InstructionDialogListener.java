/*
 * Shows a PrettyDialog when clicked, explaining how the passcode is set up and later entered with
 * the % button. Its single OK button closes the dialog through InstructionDismissListener, and
 * because the dialog is cancelable it can also be cancelled without that button.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;
import libs.mjn.prettydialog.PrettyDialog;

final class InstructionDialogListener implements View.OnClickListener {
    private CalculatorActivity activity;

    InstructionDialogListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A new dialog is built on every click, so repeated taps can stack several copies.
        PrettyDialog dialog = new PrettyDialog(activity);
        dialog.setTitle("Instruction");
        dialog.setMessage("Enter a 4-digit passcode, and press % button to continue. \n\n Once set up, you can enter the PIN code and press % button to unlock private space.");
        dialog.setCancelable(true);
        // The callback receives the dialog itself, so pressing OK dismisses exactly this instance.
        dialog.addButton("OK", Integer.valueOf(R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_green), new InstructionDismissListener(this, dialog));
        dialog.show();
    }
}
