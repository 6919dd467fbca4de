/*
 * Strips every whitespace character from the activity's phone number when clicked, so "555 123
 * 4567" becomes "5551234567", and passes it to makeACall.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;

final class CallClickListener2 implements View.OnClickListener {

	private ContactDetailsActivity activity;

	CallClickListener2(ContactDetailsActivity detailsActivity) {
		activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {

		String number = activity.phoneNumber.replaceAll("\\s", "");

		activity.makeACall(number);
	}

}
