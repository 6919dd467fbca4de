/*
 * On click, shows a cancelable instruction dialog about setting and using the 4-digit passcode.
 * Its single OK button is bound to a PasscodeDialogDismissListener that holds this same dialog, so
 * pressing OK closes it.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;
import android.view.View.OnClickListener;

import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.R;

final class PasscodeSetupClickListener implements OnClickListener {
	private DialpadFragment owner;
	
	PasscodeSetupClickListener(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built on every click; nothing keeps a reference to an earlier one.
		final PrettyDialog pDialog = new PrettyDialog(owner.getActivity());
		pDialog.setTitle("Instruction");
		pDialog.setMessage("Enter a 4-digit passcode, and press call button to continue. \n\n Once set up, you can enter the PIN code and press call button to unlock private space.");

		// Cancelable, so the back key or a tap outside also closes the dialog without pressing OK.
		pDialog.setCancelable(true);

		pDialog.addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_green,
				new PasscodeDialogDismissListener(this, pDialog));

		pDialog.show();
	}

}
