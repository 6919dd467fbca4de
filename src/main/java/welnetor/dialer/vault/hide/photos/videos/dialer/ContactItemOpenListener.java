/*
 * Opens the contact-details screen for a tapped row of the dialpad fragment's contact list. It
 * sends the lookup key, the display name, an isfav flag that is always true, and the contact id,
 * then slides the screen in from the right.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import welnetor.dialer.vault.hide.photos.videos.R;

final class ContactItemOpenListener implements OnItemClickListener {
	private DialpadFragment owner;
	
	ContactItemOpenListener(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Cursor cur = owner.contactAdapter.getCursor();
		// The cursor belongs to the adapter, so it is moved to the tapped row before any column is
		// read.
		cur.moveToPosition(position);

		Intent intent = new Intent(owner.getActivity(),
				ContactDetailsActivity.class);
		intent.putExtra("lookupkey", cur.getString(cur
				.getColumnIndex(Contacts.LOOKUP_KEY)));
		intent.putExtra("name", cur.getString(cur
				.getColumnIndex(PhoneLookup.DISPLAY_NAME)));
		intent.putExtra("isfav", true);
		// A row of the Phone query has its own _id; its contact's id is in "contact_id".
		int contactIdColumn = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
		// getColumnIndex returns -1 when the cursor has no contact_id column, as with a plain
		// Contacts query. In that case the row's own _ID is sent as the contact id.
		intent.putExtra("contactid",
				cur.getString(contactIdColumn >= 0 ? contactIdColumn : cur.getColumnIndex(Contacts._ID)));
		owner.startActivity(intent);
		// overridePendingTransition must follow startActivity to apply the slide animation to this
		// transition.
		owner.getActivity().overridePendingTransition(R.anim.slide_from_right,
				R.anim.slide_to_left);

	}

}
