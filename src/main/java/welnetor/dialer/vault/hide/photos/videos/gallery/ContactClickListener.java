package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.Contact;

final class ContactClickListener
    implements android.view.View.OnClickListener {
    private ContactRowViewHolder holder;
    private ContactClickCallback listener;
    private Contact contact;

    ContactClickListener(ContactRowViewHolder contactrowviewholder, ContactClickCallback contactclickcallback, Contact contact1)
    {
        holder = contactrowviewholder;
        listener = contactclickcallback;
        contact = contact1;
    }

    /**
     * Passes the contact bound when the listener was created. A rebound row gets a new listener.
     */
    public final void onClick(View view)
    {
        listener.onContactClicked(contact);
    }
}
