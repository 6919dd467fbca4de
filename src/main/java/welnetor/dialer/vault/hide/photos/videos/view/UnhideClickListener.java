/*
 * Moves a hidden contact back to the phone's contacts. The sheet's numbers and name are first
 * written to the system contacts, then the host listener removes the contact by id, and finally
 * the sheet's dialog is dismissed.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.app.Dialog;
import android.view.View;

final class UnhideClickListener implements View.OnClickListener {
    private Dialog dialog;
    private ContactDetailsSheet sheet;

    UnhideClickListener(ContactDetailsSheet contactDetailsSheet, Dialog dialog) {
        this.sheet = contactDetailsSheet;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ContactDetailsSheet.addToContacts(this.sheet.getActivity().getApplicationContext(), this.sheet.contactNumbers, this.sheet.contactName);
        this.sheet.listener.removeContact(this.sheet.contactId);
        this.dialog.dismiss();
    }
}
