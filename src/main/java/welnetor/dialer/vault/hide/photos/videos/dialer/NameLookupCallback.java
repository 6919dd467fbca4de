package welnetor.dialer.vault.hide.photos.videos.dialer;

/**
 * Sets a row's name once it has been resolved. The holder may already be showing another number by
 * then.
 */
final class NameLookupCallback implements NameResolvedCallback {

	private CallLogViewHolder holder;
	private CallLogAdapter adapter;

	NameLookupCallback(CallLogAdapter callLogAdapter, CallLogViewHolder catchHolder) {
		holder = catchHolder;
		adapter = callLogAdapter;
	}

	@Override
	public final void onNameResolved(String name, String number) {
		// Only update the row if it still shows the number that was looked up.
		if (number.equals(holder.nameText.getTag())) {
			holder.nameText.setText(name);
		}
	}

}
