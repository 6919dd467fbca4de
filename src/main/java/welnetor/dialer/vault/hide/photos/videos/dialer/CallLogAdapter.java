/*
 * Binds call-log cursor rows to list items. newView inflates a row and attaches a
 * CallLogViewHolder as its tag, and bindView later fills that holder from the cursor. Contact
 * names come from ContactNameResolver: a cached name, or the default name is shown at once, and
 * NameLookupCallback replaces it when the lookup finishes. Column positions are read by index,
 * matching the order of CallLogFragment.projection. The mode given to the constructor switches
 * rows between a normal layout and an editing layout.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.CallLog.Calls;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.RelativeLayout;

import welnetor.dialer.vault.hide.photos.videos.R;

public final class CallLogAdapter extends CursorAdapter {

	/**
	 * Read by LookupClickListener, which uses it to build a query handler.
	 */
	final CallLogFragment fragment;
	private final Drawable outCallIcon;
	private final Drawable inCallIcon;
	private final Drawable missedCallIcon;
	/**
	 * Shared with the fragment; it holds the number-to-name cache, so rows that are bound again
	 * reuse names already resolved.
	 */
	private ContactNameResolver resolver;
	/**
	 * Right-aligned, vertically centred, with a 30 px right margin. Only used for the date text in
	 * mode 1, where it takes the slot of the hidden info button.
	 */
	private RelativeLayout.LayoutParams iconParams;
	Context context;
	/**
	 * 1 is the editing layout with a delete button; any other value shows the call-type icon.
	 * CallLogFragment passes 0.
	 */
	private int viewMode = 0;

	public CallLogAdapter(CallLogFragment fragment, Context context, ContactNameResolver resolver, int mode) {
		super(context, null, 0);
		this.fragment = fragment;
		this.context = context;
		this.resolver = resolver;
		outCallIcon = ContextCompat.getDrawable(context, R.drawable.out_call);
		inCallIcon = ContextCompat.getDrawable(context, R.drawable.in_call);
		missedCallIcon = ContextCompat.getDrawable(context, R.drawable.missed_call);
		this.viewMode = mode;
		iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		iconParams.setMargins(0, 0, 30, 0);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.CursorAdapter#bindView(android.view.View,
	 * android.content.Context, android.database.Cursor)
	 */
	@Override
	public final void bindView(View view, Context context, Cursor cursor) {

		// The tag is set in newView. A view without a holder is left as it is.
		CallLogViewHolder holder = (CallLogViewHolder) view.getTag();

		if (holder != null) {

			// Indices follow the projection: 0 _ID, 1 NUMBER, 2 CACHED_NAME, 3 DATE, 6 TYPE.
			String name = cursor.getString(2);
			final String number = cursor.getString(1);

			// holder for Name Resolution/and name
			holder.nameText.setTag(number);

			// Shows either the cached name or the resolver's default name. On a cache miss the
			// callback fires later on the resolver's creating thread. It only overwrites the text
			// if the tag still equals this number, so a recycled row is not given another call's
			// name.
			holder.nameText.setText(resolver.resolveNameAsync(number, new NameLookupCallback(this, holder)));
			long date = cursor.getLong(3);

			// A date of 0 shows "not contacted". Any other value is epoch milliseconds, shown
			// relative to now, for example "5 minutes ago".
			if (date == 0)
				holder.dateText.setText("not contacted");
			else
				holder.dateText.setText(DateUtils.getRelativeTimeSpanString(date));

			String callId = cursor.getString(0);
			// An empty number or "-1" shows as blank rather than as the raw value.
			holder.numberText.setText(android.text.TextUtils.equals(number, "-1") || android.text.TextUtils.isEmpty(number) ? "" : number);

			int type = cursor.getInt(6);

			// Visibility is set on each bind because views are recycled between rows.
			if (viewMode != 1) {
				holder.typeIcon.setVisibility(View.VISIBLE);
			}
			else {
				holder.typeIcon.setVisibility(View.GONE);
				holder.infoButton.setVisibility(View.GONE);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.dateText.setLayoutParams(iconParams);
			}

			// New listeners are made on each bind so they capture this row's number rather than
			// the number of a row the view showed before.
			holder.infoButton.setOnClickListener(new LookupClickListener(this, number));
			holder.deleteButton.setOnClickListener(new CallLogDeleteListener(this, context));

			// Types other than incoming, outgoing and missed show no icon and plain colours, so a
			// recycled view does not keep another call's type.
			switch (type) {
			case Calls.INCOMING_TYPE:
				holder.typeIcon.setImageDrawable(inCallIcon);
				holder.nameText.setTextColor(Color.parseColor("#000000"));
				holder.numberText.setTextColor(Color.parseColor("#000000"));
				break;

			case Calls.OUTGOING_TYPE:
				holder.typeIcon.setImageDrawable(outCallIcon);
				holder.nameText.setTextColor(Color.parseColor("#000000"));
				holder.numberText.setTextColor(Color.parseColor("#000000"));
				break;

			case Calls.MISSED_TYPE:
				holder.typeIcon.setImageDrawable(missedCallIcon);
				// Missed calls colour both name and number red.
				holder.nameText.setTextColor(Color.parseColor("#FF2C3D"));
				holder.numberText.setTextColor(Color.parseColor("#FF2C3D"));
				break;

			default:
				holder.typeIcon.setImageDrawable(null);
				holder.nameText.setTextColor(Color.parseColor("#000000"));
				holder.numberText.setTextColor(Color.parseColor("#000000"));
				break;
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.CursorAdapter#newView(android.content.Context,android.
	 * database.Cursor, android.view.ViewGroup)
	 */
	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflated without a parent. The holder is created once per view and then reused by every
		// later bindView on that view.
		View view = LayoutInflater.from(context).inflate(R.layout.calllog_list_item, null);
		final CallLogViewHolder holder = new CallLogViewHolder(this, view);
		view.setTag(holder);

		return view;
	}

}
