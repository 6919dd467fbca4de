/*
 * Starts a lookup of the clicked row's number in the contacts phone-lookup table, asking for its
 * lookup key. The query runs through a new CallLogQueryHandler with token 3 and the number as
 * cookie. Empty and "-1" numbers start no query.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

final class LookupClickListener implements View.OnClickListener {

	private String number;

	private CallLogAdapter adapter;

	LookupClickListener(CallLogAdapter callLogAdapter, String item) {
		adapter = callLogAdapter;
		number = item;
	}

	@Override
	public final void onClick(View v) {

		CallLogQueryHandler handler = new CallLogQueryHandler(adapter.fragment, adapter.context.getContentResolver());

		if (!TextUtils.isEmpty(number) && !android.text.TextUtils.equals("-1", number)) {
			handler.startQuery(3, number, Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[] { ContactsContract.Contacts.LOOKUP_KEY }, null, null, null);
		}

	}

}
