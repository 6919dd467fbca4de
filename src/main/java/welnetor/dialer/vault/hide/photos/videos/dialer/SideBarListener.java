/*
 * Scrolls the contact list to the first position the adapter gives for the first character of the
 * received string. A result of -1 leaves the list where it is.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import welnetor.dialer.vault.hide.photos.videos.utils.StringCallback;

final class SideBarListener implements StringCallback {

	private ContactPickFragment fragment;

	SideBarListener(ContactPickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStringReceived(String letter) {
		int position = fragment.adapter.getPositionForLetter(new StringBuilder(String.valueOf(letter.charAt(0))).toString());
		if (position != -1)
			fragment.contactList.setSelection(position);
	}
}
