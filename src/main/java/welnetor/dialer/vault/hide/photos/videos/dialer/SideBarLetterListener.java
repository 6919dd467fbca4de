/*
 * Scrolls the contacts list to the position the section adapter returns for the letter chosen on
 * the side bar. Only the first character of the received string is used.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import welnetor.dialer.vault.hide.photos.videos.utils.StringCallback;

final class SideBarLetterListener implements StringCallback {
	private ContactsFragment owner;
	
	SideBarLetterListener(ContactsFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onStringReceived(String letter) {

		int position = owner.contactsAdapter.getPositionForLetter(new StringBuilder()
				.append(letter.charAt(0)).toString());
		// -1 means the adapter has no position for that letter, and the list stays where it is.
		if (position != -1) {
			owner.contactList.setSelection(position);
		}
	}
}
