/*
 * When the swipe menu item at index 0 is pressed, reads the contact id from column 0 of that row's
 * cursor and sets STARRED to 0. The contact then drops out of the favourites loader's STARRED=1
 * query; the phone contact itself is not deleted.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import com.baoyz.swipemenulistview.SwipeMenuListView;

final class UnstarSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
	private FavouritesFragment owner;

	UnstarSwipeListener(FavouritesFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public boolean onMenuItemClick(final int position, int index) {

		if (index == 0) {

			Cursor cur = (Cursor) owner.adapter.getItem(position);

			// Column 0 is _ID, the first column in the favourites loader's projection.
			String selectedContactId = cur.getString(0);
			ContentValues cv = new ContentValues(1);
			cv.put(Contacts.STARRED, 0);
			owner.getActivity()
					.getContentResolver()
					.update(Contacts.CONTENT_URI, cv,
							Contacts._ID + "=" + selectedContactId, null);
		}

		// With SwipeMenuListView, returning false makes the list close the open swipe menu after
		// the click.
		return false;
	}
}
