/*
 * Shows starred contacts in a swipeable list and lets the user add or remove favourites. Loader 0
 * queries contacts with STARRED=1, sorted by localized name, and feeds FavouritesAdapter. A tap
 * dials through DialNumberQueryHandler. The swipe "Delete" item clears STARRED through
 * UnstarSwipeListener. The add button opens the picker, and its result sets STARRED=1. The
 * CursorLoader watches the contacts URI, so both updates reload the list.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.gallery.FavouritesAdapter;

import com.baoyz.swipemenulistview.SwipeMenuListView;

@SuppressLint("NewApi")
public final class FavouritesFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * Package-visible so FavouriteItemClickListener can start queries on it.
	 */
	DialNumberQueryHandler queryHandler;
	private ImageView addButton;
	private ContactImageLoader contactImageCache;
	private SwipeMenuListView favouritesList;
	/**
	 * Read by the item-click and swipe listeners to get the current row cursor.
	 */
	FavouritesAdapter adapter;

	// converts a dp value to pixels
	int dp2px(int dp) {
		// Converts using the screen density, and the cast truncates. For example, 70 dp at density
		// 2.0 gives 140 px, and at 1.5 gives 105 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// 123 is the request code FavouriteAddClickListener uses when it opens the picker.
		case 123: {
			if (resultCode == Activity.RESULT_OK) {

				// Relies on the picker returning the chosen contact's id in a "contactid" extra
				// with RESULT_OK.
				String selectedContactId = data.getStringExtra("contactid");
				ContentValues cv = new ContentValues(1);
				// Setting STARRED to 1 puts the contact into the loader's STARRED=1 query, so it
				// shows up after the reload.
				cv.put(Contacts.STARRED, 1);
				getActivity()
						.getContentResolver()
						.update(Contacts.CONTENT_URI, cv,
								Contacts._ID + "=" + selectedContactId, null);
			}
			// Cancelled picks and any other request code return without changes.
			return;
		}
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader loader = new CursorLoader(
				getActivity(),
				Contacts.CONTENT_URI,
				new String[] { Contacts._ID, Contacts.LOOKUP_KEY,
						Contacts.DISPLAY_NAME, Contacts.CONTACT_STATUS,
						Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED,
						Contacts.STARRED }, Contacts.STARRED + "=1", null,
				Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
		return loader;
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			android.view.ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(
				R.layout.activity_fragment_favourite, container, false);
		favouritesList = (SwipeMenuListView) rootView
				.findViewById(R.id.ContactFavListView);

		addButton = (ImageView) rootView.findViewById(R.id.img_contact_add);
		// The same loader instance goes to FavouritesAdapter below; the unknown-contact drawable
		// is passed in with it.
		contactImageCache = new ContactImageLoader(getActivity(),
				android.support.v4.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_contact_unknown));

		// Loader id 0 only needs to be unique within this fragment's LoaderManager.
		getLoaderManager().initLoader(0, null, this);
		adapter = new FavouritesAdapter(getActivity(), contactImageCache);
		favouritesList.setAdapter(adapter);

		queryHandler = new DialNumberQueryHandler(this, getActivity()
				.getContentResolver());

		favouritesList.setOnItemClickListener(new FavouriteItemClickListener(this));
		SwipeDeleteMenuCreator creator = new SwipeDeleteMenuCreator(this);
		// Index 0 in this listener is the single "Delete" item that SwipeDeleteMenuCreator adds.
		favouritesList.setOnMenuItemClickListener(new UnstarSwipeListener(this));
		favouritesList.setMenuCreator(creator);

		addButton.setOnClickListener(new FavouriteAddClickListener(this));
		return rootView;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Dropping the cursor here lets the loader close it without the adapter still reading from
		// it.
		adapter.swapCursor(null);
	}
}
