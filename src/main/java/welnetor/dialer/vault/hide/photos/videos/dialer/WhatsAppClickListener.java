package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;

final class WhatsAppClickListener implements View.OnClickListener {

	private ContactDetailsActivity activity;

	WhatsAppClickListener(ContactDetailsActivity detailsActivity) {
		activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		ContactDetailsActivity.openWhatsApp(activity, activity.phoneNumber);
	}
}
