/*
 * Lists device contacts that have a phone number in a sticky-header list sorted by localized name,
 * and narrows the list as the user types. Each edit stores the search text and restarts loader 0.
 * onCreateLoader then picks the filter URI or the full contacts URI. The loader passes cursors to
 * the section adapter through onLoadFinished and onLoaderReset. The side bar and item-click
 * listeners read the package-visible contactsAdapter and contactList fields.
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
import android.widget.ImageView;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.gallery.ContactSectionAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@SuppressLint("NewApi")
public final class ContactsFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor>, TextWatcher {
	private CallLogDialHandler queryHandler;
	/**
	 * Read by SideBarLetterListener and ContactsItemOpenListener, so the cursor they see is the
	 * one last swapped in by the loader.
	 */
	ContactSectionAdapter contactsAdapter;
	StickyListHeadersListView contactList;
	private ImageView addButton;
	private EditText searchBox;
	/**
	 * Stays null until the first edit; onCreateLoader treats null and empty text the same and
	 * shows every contact.
	 */
	private String searchText;
	private SideBar sideBar;

	public void afterTextChanged(Editable s) {
		searchText = s.toString();
		// restartLoader drops the old query, so onCreateLoader runs again and reads the new
		// searchText.
		getLoaderManager().restartLoader(0, null, this);

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		Uri baseUri;
		// Non-empty text such as "an" gives CONTENT_FILTER_URI/an, which the contacts provider
		// matches against names. Null or "" falls back to the full list.
		if (searchText != null && !searchText.equalsIgnoreCase("")
				&& searchText.length() != 0) {
			// Encoding keeps spaces or slashes in the search text from becoming extra URI path
			// segments.
			baseUri = Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(searchText));
		} else {
			baseUri = Contacts.CONTENT_URI;
		}
 
		CursorLoader loader = new CursorLoader(
				getActivity(),
				baseUri,
				new String[] { Contacts._ID, Contacts.LOOKUP_KEY,
						Contacts.DISPLAY_NAME, Contacts.CONTACT_STATUS,
						Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED,
						Contacts.STARRED },
						Contacts.HAS_PHONE_NUMBER + "=1",
				null,
				Contacts.DISPLAY_NAME
						+ " COLLATE LOCALIZED ASC");
		return loader;
	}

	public android.view.View onCreateView(LayoutInflater inflater,
			android.view.ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(
				R.layout.activity_fragment_contact, container, false);
		contactList = (StickyListHeadersListView) rootView
				.findViewById(R.id.ContactListView);
		searchBox = (EditText) rootView.findViewById(R.id.txtbx_search);
		addButton = (ImageView) rootView.findViewById(R.id.img_contact_add);
		sideBar = (SideBar) rootView.findViewById(R.id.sideBar);
		queryHandler = new CallLogDialHandler(this, getActivity()
				.getContentResolver());

		searchBox.addTextChangedListener(this);

		// Uses id 0, the same id restartLoader uses in afterTextChanged, so a search replaces this
		// query instead of adding a second loader.
		getLoaderManager().initLoader(0, null, this);

		contactsAdapter = new ContactSectionAdapter(getActivity());
		contactList.setAdapter(contactsAdapter);

		addButton.setOnClickListener(new AddContactClickListener(this));
		sideBar.setOnLetterSelectedListener(new SideBarLetterListener(this));
		contactList.setOnItemClickListener(new ContactsItemOpenListener(this));
		return rootView;
	}

	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		contactsAdapter.swapCursor(data);

	}

	public void onLoaderReset(Loader<Cursor> loader) {
		// Passing null on reset makes the adapter drop its reference before the loader closes the
		// old cursor.
		contactsAdapter.swapCursor(null);

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
