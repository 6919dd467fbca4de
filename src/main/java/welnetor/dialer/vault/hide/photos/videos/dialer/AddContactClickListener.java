/*
 * Handles the add button on the contacts screen by asking the system for any activity that can
 * create a new contact, and shows a short toast when none is installed.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class AddContactClickListener implements OnClickListener {
	private ContactsFragment owner;

	AddContactClickListener(ContactsFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onClick(View v) {
		// For now only to insert Contact
		try {
			// ACTION_INSERT on the contacts URI opens an empty new-contact editor, and no result
			// comes back to the fragment.
			Intent intent = new Intent(
					Intent.ACTION_INSERT, Contacts.CONTENT_URI);
			owner.startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(
					owner.getActivity(),
					"Add contact is not support please try default contactbook to add new contact",
					Toast.LENGTH_SHORT).show();
		}
	}
}
