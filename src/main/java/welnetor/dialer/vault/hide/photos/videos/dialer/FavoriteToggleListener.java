package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.view.View;

/**
 * Toggles the starred flag of the activity's contact. The label text decides the direction: "Add
 * to Favourites", in any letter case, sets STARRED to 1 and changes the label to "Remove from
 * Favourites". Any other label sets STARRED to 0 and changes the label to "Add to Favourites".
 */
final class FavoriteToggleListener implements View.OnClickListener {

	private ContactDetailsActivity activity;

	FavoriteToggleListener(ContactDetailsActivity detailsActivity) {
		activity = detailsActivity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri;
		ContentValues values;
		if (activity.favouriteText.getText().toString().equalsIgnoreCase("Add to Favourites")) {
			// Selects the contact row whose _ID equals the activity's contactId.
			String selectionClause = Contacts._ID + "=" + activity.contactId;
			values = new ContentValues(1);
			values.put(Contacts.STARRED, 1);
			uri = Contacts.CONTENT_URI;
			activity.getContentResolver().update(uri, values, selectionClause, null);
			activity.favouriteText.setText("Remove from Favourites");

		}
		else {
			String selectionClause = Contacts._ID + "=" + activity.contactId;
			values = new ContentValues(1);
			values.put(Contacts.STARRED, 0);
			uri = Contacts.CONTENT_URI;
			activity.getContentResolver().update(uri, values, selectionClause, null);
			activity.favouriteText.setText("Add to Favourites");

		}
	}
}
