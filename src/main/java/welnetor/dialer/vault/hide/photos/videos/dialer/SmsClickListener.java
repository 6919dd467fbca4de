/*
 * On click, opens an SMS view addressed to the activity's current phone number. The sms: URI is
 * built with Uri.fromParts.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsClickListener implements View.OnClickListener {

	private ContactDetailsActivity activity;

	SmsClickListener(ContactDetailsActivity detailsActivity) {
		this.activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", activity.phoneNumber, null)));

	}
}
