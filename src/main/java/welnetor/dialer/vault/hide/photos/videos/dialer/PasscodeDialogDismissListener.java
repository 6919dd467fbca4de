package welnetor.dialer.vault.hide.photos.videos.dialer;

/**
 * Callback for the OK button of the passcode instruction dialog; it only dismisses that dialog.
 */
final class PasscodeDialogDismissListener implements c.a.a.g {
	private c.a.a.a_2 dialog;
	private PasscodeSetupClickListener parentListener;
	
	PasscodeDialogDismissListener(PasscodeSetupClickListener parentListener, c.a.a.a_2 someDialog) {
		this.parentListener = parentListener;
		this.dialog = someDialog;
	}

	@Override
	public void a() {
		this.dialog.dismiss();
	}

}
