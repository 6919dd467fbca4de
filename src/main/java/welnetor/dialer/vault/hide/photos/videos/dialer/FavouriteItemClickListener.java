/*
 * When a favourite row is tapped, starts an asynchronous query for every phone row of that
 * contact. DialNumberQueryHandler then chooses the number and opens the dialer.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class FavouriteItemClickListener implements OnItemClickListener {
	private FavouritesFragment owner;
	
	FavouriteItemClickListener(FavouritesFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Cursor cur = owner.adapter.getCursor();
		cur.moveToPosition(position);

		// Column 1 is LOOKUP_KEY because the favourites loader puts _ID first and LOOKUP_KEY
		// second. Token 2 is the only token DialNumberQueryHandler acts on.
		owner.queryHandler.startQuery(2, null, Phone.CONTENT_URI, null,
				Phone.LOOKUP_KEY + "=?", new String[] { cur.getString(1) },
				null);

	}
}
