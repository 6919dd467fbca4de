package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.view.View;

/**
 * Shares the contact's name and number as plain text.
 */
final class ShareContactClickListener implements View.OnClickListener {

	private ContactDetailsActivity activity;

	ShareContactClickListener(ContactDetailsActivity detailsActivity) {
		activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, activity.contactName + "\n" + activity.phoneNumber);
		activity.startActivity(Intent.createChooser(share, "Share contact"));
	}
}
