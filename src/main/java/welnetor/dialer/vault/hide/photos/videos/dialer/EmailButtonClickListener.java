package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;

final class EmailButtonClickListener implements View.OnClickListener {

	private ContactDetailsActivity activity;

	EmailButtonClickListener(ContactDetailsActivity detailsActivity) {
		activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		// Mails the contact's first address.
		new EmailClickListener(activity, activity.email).onClick(v);
	}
}
