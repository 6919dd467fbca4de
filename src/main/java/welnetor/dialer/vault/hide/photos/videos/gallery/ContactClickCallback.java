/*
 * Receives the Contact whose row was tapped in a ContactRecyclerAdapter list.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import welnetor.dialer.vault.hide.photos.videos.utils.Contact;

public interface ContactClickCallback {
    void onContactClicked(Contact contact);
}
