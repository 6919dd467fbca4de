/*
 * Click handler for one contact row that hands the Contact captured at bind time to the
 * ContactClickCallback. ContactRecyclerAdapter creates a new one on every bind.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.Contact;

final class ContactClickListener
    implements android.view.View.OnClickListener {
    private ContactRowViewHolder holder;
    private ContactClickCallback listener;
    private Contact contact;

    ContactClickListener(ContactRowViewHolder holder, ContactClickCallback listener, Contact contact)
    {
        this.holder = holder;
        this.listener = listener;
        this.contact = contact;
    }

    public final void onClick(View view)
    {
        // Because the contact is captured per bind, a recycled row reports the contact it was most
        // recently bound to.
        listener.onContactClicked(contact);
    }
}
