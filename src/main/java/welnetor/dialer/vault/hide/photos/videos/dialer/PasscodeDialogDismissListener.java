/*
 * A PrettyDialog button callback that closes the dialog given to its constructor.
 * PasscodeSetupClickListener creates one for the OK button of each instruction dialog.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class PasscodeDialogDismissListener implements PrettyDialogCallback {
	private PrettyDialog dialog;
	private PasscodeSetupClickListener parentListener;
	
	PasscodeDialogDismissListener(PasscodeSetupClickListener parentListener, PrettyDialog someDialog) {
		this.parentListener = parentListener;
		this.dialog = someDialog;
	}

	@Override
	public void onClick() {
		this.dialog.dismiss();
	}

}
