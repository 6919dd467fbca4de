/*
 * Receives the results of phone-number queries that the dialpad fragment starts, and picks its
 * action by token. Token 2 opens the system dialer with the contact's super-primary number, or
 * with the first number if no row is marked, and then finishes the host activity. Token 5 writes
 * the first number into the fragment's contactNumberText. Token 6 saves the first number in the
 * "CallScreenDesign" preferences under the fragment's speedDialSlot. Every token closes the
 * cursor, and each shows the same toast when the contact has no phone rows.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.widget.Toast;

final class CallNumberQueryHandler extends AsyncQueryHandler {
	private DialpadFragment owner;

	public CallNumberQueryHandler(DialpadFragment someFragment,
			ContentResolver cr) {
		super(cr);
		this.owner = someFragment;
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		switch (token) {
		case 2:
			if (cursor.moveToFirst()) {
				int i, dialled;
				// The first row's number is kept as the fallback, because the scan below moves the
				// cursor away from row 0.
				String number = cursor.getString(cursor
						.getColumnIndex(Phone.NUMBER));
				// Scans the rows in order until one has IS_SUPER_PRIMARY = 1. dialled becomes 1 once a
				// dial intent is started, which ends the loop. For example, flags 0,1 dial the
				// second number and flags 0,0 dial the first.
				for (i = 0, dialled = 0; dialled == 0;) {
					if (cursor.getInt(cursor
							.getColumnIndex(Phone.IS_SUPER_PRIMARY)) == 1) {
						String superPrimaryNumber = cursor.getString(cursor
								.getColumnIndex(Phone.NUMBER));

						// The value is copied into a String before close(), because the cursor
						// cannot be read after that.
						cursor.close();
						Intent intent = new Intent(Intent.ACTION_DIAL);
						// Uri.encode escapes characters such as '#' so they stay part of the
						// number and are not read as URI syntax.
						intent.setData(Uri.parse("tel:"
								+ Uri.encode(superPrimaryNumber)));
						owner.startActivity(intent);
						// Finishing right after the dial intent closes the dialpad's activity, so
						// going back from the dialer does not return to it.
						owner.getActivity().finish();
						dialled = 1;
					} else {
						i++;
						// moveToPosition returns false once i passes the last row, and that sends
						// control to the fallback branch that dials the first number.
						if (cursor.moveToPosition(i)) {

						} else {
							cursor.close();
							Intent intent = new Intent(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:"
									+ Uri.encode(number)));
							owner.startActivity(intent);
							owner.getActivity().finish();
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

		case 5:
			if (cursor.moveToFirst()) {
				String number = cursor.getString(cursor
						.getColumnIndex(Phone.NUMBER));
				// Only the first row is used, so a contact with several numbers fills in whichever
				// row the provider returns first.
				owner.contactNumberText.setText(number);
				Log.i("Number", "--"
						+ owner.contactNumberText.getText().toString() + "----"
						+ owner.contactNameText.getText().toString());
			} else {
				Toast.makeText(owner.getActivity(),
						"Contact has no phone number", Toast.LENGTH_SHORT)
						.show();
			}
			cursor.close();
			break;

		case 6:
			if (cursor.moveToFirst()) {
				String number = cursor.getString(cursor
						.getColumnIndex(Phone.NUMBER));

				SharedPreferences userSpeedDialPreference = owner
						.getActivity()
						.getSharedPreferences(
								"CallScreenDesign",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor speedDialEditor = userSpeedDialPreference
						.edit();
				// The preference key joins the prefix with the fragment's slot. For example, slot
				// 3 gives "speedDialSlot3", and a second pick for the same slot overwrites it.
				speedDialEditor.putString(
						"speedDialSlot" + owner.speedDialSlot,
						number);
				// commit() writes the preferences at once, on the thread that delivers this
				// callback.
				speedDialEditor.commit();
			} else {
				Toast.makeText(owner.getActivity(),
						"Contact has no phone number", Toast.LENGTH_SHORT)
						.show();
			}
			cursor.close();
			break;

		}
	}
}
