/*
 * Handles a tap on a vault contact: loads that contact's numbers from the fake or real store
 * according to the activity's fakePasscode flag, keeps them on the activity, and shows a
 * ContactDetailsSheet carrying the id, name and flag as arguments.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.os.Bundle;

import welnetor.dialer.vault.hide.photos.videos.gallery.ContactClickCallback;
import welnetor.dialer.vault.hide.photos.videos.utils.Contact;
import welnetor.dialer.vault.hide.photos.videos.view.ContactDetailsSheet;

final class ContactPickedListener implements ContactClickCallback {

    private ContactVaultActivity activity;

    ContactPickedListener(ContactVaultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onContactClicked(Contact contact) {
        // Replaced on every tap, so contactNumbers holds only the latest contact's numbers.
        this.activity.contactNumbers = this.activity.fakePasscode ? this.activity.dbHelper.getFakeContactNumbers(contact.getContactId()) : this.activity.dbHelper.getContactNumbers(contact.getContactId());
        String numbers = "";
        for (int i = 0; i < this.activity.contactNumbers.size(); i++) {
            numbers = numbers + " -- " + this.activity.contactNumbers.get(i).getNumber();
        }
        ContactDetailsSheet contactDetailsSheet = new ContactDetailsSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("ContactID", contact.getContactId());
        bundle.putString("ContactName", contact.getName());
        bundle.putBoolean("FakePasscode", this.activity.fakePasscode);
        contactDetailsSheet.setArguments(bundle);
        // getTag() on a fragment not yet added returns null, so the sheet is shown with no tag.
        contactDetailsSheet.show(this.activity.getSupportFragmentManager(), contactDetailsSheet.getTag());
    }
}
