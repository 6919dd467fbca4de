/*
 * Opens the system dialer pre-filled with the number given at construction. The number is
 * URI-encoded into a tel: URI, and the call is not placed automatically.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialClickListener implements View.OnClickListener {

	private String number;
	private ContactDetailsActivity activity;

	DialClickListener(ContactDetailsActivity detailsActivity, String number) {
		activity = detailsActivity;
		this.number = number;
	}

	@Override
	public final void onClick(View v) {
		String phNumber = Uri.encode(number);
		Intent dialIntent = new Intent(Intent.ACTION_DIAL);
		dialIntent.setData(Uri.parse("tel:" + phNumber));
		activity.startActivity(dialIntent);
	}
}
