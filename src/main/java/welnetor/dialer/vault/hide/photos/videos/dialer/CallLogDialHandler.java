/*
 * Handles the result of an asynchronous query for a contact's phone numbers and opens the dialer
 * with one of them. It prefers the row flagged super-primary and otherwise uses the first row. If
 * there are no rows it shows a toast. The cursor is closed on every path through the data token.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.Toast;

final class CallLogDialHandler extends AsyncQueryHandler {

	/**
	 * Only results with this token are handled; other tokens fall through the switch.
	 */
	private static final int TOKEN_DATA = 2;

	private ContactsFragment fragment;

	public CallLogDialHandler(ContactsFragment callFragment, ContentResolver contentResolver) {
		super(contentResolver);
		fragment = callFragment;
	}

	@Override
	protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
		/*
		 * A query for a contact's phone numbers: dial the super-primary number
		 * if there is one, else the first number returned.
		 */
		switch (token) {
		case TOKEN_DATA:
			Intent dialIntent;
			if (cursor.moveToFirst()) {
				// The first row's number is kept as the fallback before the loop moves the cursor.
				String preferredNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
				// Rows (A:0, B:1, C:0) stop at B and dial B. Rows (A:0, B:0) run off the end and
				// dial the saved A.
				while (cursor.getInt(cursor.getColumnIndex(Phone.IS_SUPER_PRIMARY)) != 1) {

					if (cursor.moveToNext()) {
						continue;
					}
					else {
						cursor.close();
						dialIntent = new Intent(Intent.ACTION_DIAL);
						dialIntent.setData(Uri.parse("tel:" + Uri.encode(preferredNumber)));
						fragment.startActivity(dialIntent);
						return;

					}
				}
				// Read again because the cursor now sits on the super-primary row.
				preferredNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
				cursor.close();
				dialIntent = new Intent(Intent.ACTION_DIAL);
				dialIntent.setData(Uri.parse("tel:" + Uri.encode(preferredNumber)));
				fragment.startActivity(dialIntent);
			}
			else {
				// No phone numbers were returned.
				cursor.close();
				Toast.makeText(fragment.getActivity(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
			}

			break;
		}
	}
}
