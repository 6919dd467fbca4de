/*
 * Handles only token 2, the query FavouriteItemClickListener starts for a tapped favourite; other
 * tokens are ignored. It opens the system dialer with the contact's super-primary number. If no
 * row is marked, it dials the first row's number, and when there are no rows it shows a toast. The
 * host activity stays open after dialling.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.Toast;

final class DialNumberQueryHandler extends AsyncQueryHandler {
	private FavouritesFragment owner;

	public DialNumberQueryHandler(FavouritesFragment someFragment,
			ContentResolver cr) {
		super(cr);
		this.owner = someFragment;
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		switch (token) {
		case 2:
			if (cursor.moveToFirst()) {

				// Row 0's number is saved before scanning, because the loop moves the cursor.
				String number = cursor.getString(cursor
						.getColumnIndex(Phone.NUMBER));

				int i, dialled;
				// dialled becomes 1 after a dial intent starts, which stops the scan. For example, flags
				// 0,0 dial row 0.
				for (i = 0, dialled = 0; dialled == 0;) {
					if (cursor.getInt(cursor
							.getColumnIndex(Phone.IS_SUPER_PRIMARY)) == 1) { // Hot
																				// number
						String superPrimaryNumber = cursor.getString(cursor
								.getColumnIndex(Phone.NUMBER));

						// The number is already copied out, so the cursor can be closed before the
						// dial intent starts.
						cursor.close();
						Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse("tel:"
								+ Uri.encode(superPrimaryNumber)));
						owner.startActivity(intent);
						dialled = 1;
					} else {
						i++;
						// moveToPosition returns false past the last row, which ends the scan by
						// dialling the saved first number.
						if (cursor.moveToPosition(i)) {

						} else {
							cursor.close();
							Intent intent = new Intent(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:"
									+ Uri.encode(number)));
							owner.startActivity(intent);
							dialled = 1;
						}

					}

				}
			} else {
				cursor.close();
				Toast.makeText(owner.getActivity(),
						"Contact has no phone number", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}

	}

}
