/*
 * When the dialog button is pressed, starts the contact picker with request code 123, so the pick
 * comes back through the owner fragment's onActivityResult under that code. It also plays a
 * slide-from-top transition.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import welnetor.dialer.vault.hide.photos.videos.R;

final class ContactPickDialogListener implements OnClickListener {
	private DialpadFragment owner;
	
	ContactPickDialogListener(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.getActivity(),
				ContactPickActivity.class);
		owner.startActivityForResult(intent, 123);
		owner.getActivity().overridePendingTransition(R.anim.slide_from_up,
				R.anim.slide_to_down);
	}
}
