package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a mail app addressed to one e-mail address.
 */
final class EmailClickListener implements View.OnClickListener {

	private ContactDetailsActivity activity;
	private String address;

	EmailClickListener(ContactDetailsActivity detailsActivity, String address) {
		activity = detailsActivity;
		this.address = address;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)));
	}
}
