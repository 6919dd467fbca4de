/*
 * Lists contacts that have a phone number, grouped under letter headers, with a search box and a
 * letter side bar. Typing stores the text in filter and restarts loader 0. onCreateLoader reads
 * filter to build the query, and the finished cursor is swapped into ContactSectionAdapter.
 * Tapping a contact returns it to the calling activity through ContactItemClickListener.
 * SideBarListener jumps the list to the first contact under a letter.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.gallery.ContactSectionAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@SuppressLint("NewApi")
public final class ContactPickFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TextWatcher {

	StickyListHeadersListView contactList;
	ContactSectionAdapter adapter;
	private ContactDialHandler queryHandler;
	private EditText searchBox;
	private SideBar sideBar;
	/**
	 * Null until the first edit. It is read only when loader 0 is created.
	 */
	private String filter;

	@Override
	public final void afterTextChanged(Editable filterText) {
		filter = filterText.toString();
		// restartLoader drops the old query so onCreateLoader runs again with the new filter.
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
		String filterText = filter;
		Uri filterUri;
		// A null or empty filter lists every contact. Otherwise the encoded text goes into the
		// contacts filter URI, so "ann" matches contacts whose names match that text.
		if (filterText == null || filterText.equalsIgnoreCase("") || filterText.length() == 0)
			filterUri = Contacts.CONTENT_URI;
		else
			filterUri = Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(filterText));
		// Only contacts with at least one phone number are returned, sorted by display name using
		// the device's locale rules.
		return new CursorLoader(getActivity(), filterUri, new String[] { Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts.CONTACT_STATUS, Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED, Contacts.STARRED },
				Contacts.HAS_PHONE_NUMBER + "=1", null, Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_fragment_contact_pick, container, false);

		contactList = (StickyListHeadersListView) view.findViewById(R.id.ContactListView);
		searchBox = (EditText) view.findViewById(R.id.txtbx_search);
		sideBar = (SideBar) view.findViewById(R.id.sideBar);
		// Creates the dial handler bound to this fragment and the activity's content resolver.
		queryHandler = new ContactDialHandler(this, getActivity().getContentResolver());

		searchBox.addTextChangedListener(this);

		// The same loader id 0 is later restarted by afterTextChanged.
		getLoaderManager().initLoader(0, null, this);
		adapter = new ContactSectionAdapter(getActivity());
		contactList.setAdapter(adapter);

		sideBar.setListener(new SideBarListener(this));

		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		return view;

	}

	@Override
	public final void onLoaderReset(Loader<Cursor> loader) {
		// Removes the cursor from the adapter when the loader resets, so the adapter does not keep
		// reading from it.
		adapter.swapCursor(null);
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
