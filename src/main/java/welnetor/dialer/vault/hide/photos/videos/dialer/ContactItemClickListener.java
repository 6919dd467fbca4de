/*
 * Returns the tapped contact to whoever started the picker. It puts the lookup key, display name
 * and contact id into the result intent under "lookupkey", "name" and "contactid", sets RESULT_OK
 * and finishes with a slide animation.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.AdapterView;

import welnetor.dialer.vault.hide.photos.videos.R;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {

	private ContactPickFragment fragment;

	ContactItemClickListener(ContactPickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Cursor cursor = fragment.adapter.getCursor();

		// Moves the adapter's shared cursor to the tapped row before any column is read.
		cursor.moveToPosition(position);

		Intent returnIntent = new Intent();
		returnIntent.putExtra("lookupkey", cursor.getString(cursor.getColumnIndex(Contacts.LOOKUP_KEY)));
		returnIntent.putExtra("name", cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME)));
		returnIntent.putExtra("contactid", cursor.getString(cursor.getColumnIndex(Contacts._ID)));

		fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
		fragment.getActivity().finish();
		// Called after finish so the slide animation replaces the default exit transition.
		fragment.getActivity().overridePendingTransition(R.anim.slide_from_down, R.anim.slide_to_up);

	}
}
