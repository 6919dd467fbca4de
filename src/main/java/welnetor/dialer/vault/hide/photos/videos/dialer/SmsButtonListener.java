/*
 * Opens a messaging app for the activity's phone number, read at click time, through an sms: URI
 * with ACTION_VIEW.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsButtonListener implements View.OnClickListener{
	
	private ContactDetailsActivity activity;
	
	SmsButtonListener(ContactDetailsActivity detailsActivity){
		
		this.activity= detailsActivity;
	}

	@Override
	public void onClick(View arg0) {
		
		Intent smsIntent = new Intent(Intent.ACTION_VIEW,Uri.fromParts("sms", activity.phoneNumber, null));
		activity.startActivity(smsIntent);
	}

}
