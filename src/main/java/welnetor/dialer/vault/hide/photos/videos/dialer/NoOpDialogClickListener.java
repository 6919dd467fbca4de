/*
 * A dialog button listener whose onClick does nothing. Pressing the button only triggers the
 * dialog's built-in handling, such as an AlertDialog's dismissal.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

final class NoOpDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private DialpadFragment owner;
	
	NoOpDialogClickListener(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(DialogInterface dialog, int which) {

	}

}
