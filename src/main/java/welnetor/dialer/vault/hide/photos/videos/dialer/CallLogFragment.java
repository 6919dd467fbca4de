/*
 * Shows the device call log in a swipe-menu list with an all/missed filter and edit and clear
 * buttons. onCreateView wires the views, creates the adapter in mode 0 and a CallLogQueryHandler,
 * and asks the handler to load the call log. The fields are package-visible so the helper
 * listeners and handlers created here can reach the list, adapter, buttons and radio buttons.
 * Tapping a row opens the dialer with that row's number.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class CallLogFragment extends Fragment implements AdapterView.OnItemClickListener {

	AlertDialog.Builder dialogBuilder;
	CallLogQueryHandler queryHandler;
	TextView clearButton;
	TextView editButton;
	CallLogAdapter adapter;
	/** ListView to hold the logs. */
	SwipeMenuListView callLogList;
	ContactNameResolver contactResolver;

	int mode = 0;

	RadioButton allRadio;

	private RadioButton missedRadio;

	private SegmentedGroup filterGroup;

	/**
	 * Column order matters: CallLogAdapter and onItemClick read columns by position, with 1 as the
	 * number and 6 as the type.
	 */
	public final String[] projection = new String[] { Calls._ID, Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE, Calls.DURATION, Calls.NEW, Calls.TYPE };

	// Always returns the pixel size of 70dp; the argument is not used.
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
	}

	void addToContacts(String number) {
		// Opens the contacts app's show-or-create screen for the given number as a tel: URI.
		startActivity(new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", Uri.parse("tel:" + Uri.encode(number))));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View createdView = inflater.inflate(R.layout.activity_fragment_call_log, container, false);
		callLogList = (SwipeMenuListView) createdView.findViewById(R.id.CallLogListView);
		filterGroup = (SegmentedGroup) createdView.findViewById(R.id.GroupType);
		editButton = (TextView) createdView.findViewById(R.id.txt_call_log_edit);
		clearButton = (TextView) createdView.findViewById(R.id.txt_call_log_clear);
		// "Unknown" is the name rows show until an asynchronous lookup finishes.
		contactResolver = new ContactNameResolver(getActivity(), "Unknown");
		allRadio = (RadioButton) createdView.findViewById(R.id.GroupAll);
		missedRadio = (RadioButton) createdView.findViewById(R.id.GroupMissed);

		callLogList.setOnItemClickListener(this);
		// create the swipe menu
		CallLogSwipeMenuCreator creator = new CallLogSwipeMenuCreator(this);

		callLogList.setOnMenuItemClickListener(new CallLogSwipeMenuListener(this));

		callLogList.setMenuCreator(creator);

		// Mode 0 gives the normal row layout, with the call-type icon visible.
		adapter = new CallLogAdapter(this, getActivity(), contactResolver, 0);
		callLogList.setAdapter(adapter);

		queryHandler = new CallLogQueryHandler(this, getActivity().getContentResolver());
		// The adapter starts with no cursor, so the list stays empty until the handler supplies
		// data.
		queryHandler.loadCallLog();

		filterGroup.setOnCheckedChangeListener(new CallLogFilterListener(this));
		editButton.setOnClickListener(new CallLogEditToggleListener(this));
		clearButton.setOnClickListener(new ClearCallLogClickListener(this));

		return createdView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter returns its cursor already moved to this position.
		Cursor cursor = (Cursor) adapter.getItem(position);

		String loggedNumber = cursor.getString(1);

		// Rows with an empty number or "-1" ignore the tap.
		if (!TextUtils.isEmpty(loggedNumber) && !android.text.TextUtils.equals("-1", loggedNumber)) {

			final CharSequence number = cursor.getString(cursor.getColumnIndex(Calls.NUMBER));
			if (number != null) {
				if (number.length() == 0) {
					Toast.makeText(getActivity(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
				}
				else {
					// ACTION_DIAL only fills in the dialer; it does not place the call.
					Intent dialIntent = new Intent(Intent.ACTION_DIAL);
					dialIntent.setData(Uri.parse("tel:" + Uri.encode(number.toString())));
					startActivity(dialIntent);
				}
			}
			else
				Toast.makeText(getActivity(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onResume() {
		// Rebinds the visible rows so names and relative dates are refreshed on return to the
		// screen.
		adapter.notifyDataSetChanged();
		super.onResume();
	}
}
