/*
 * Caches the name TextView of a contact_list_item row. ContactSectionAdapter creates one in
 * newView and reads it back from the view tag in bindView.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.view.View;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

/** A view holder for contacts items in the list. */
final class ContactViewHolder {

    private ContactSectionAdapter adapter;

    public final TextView nameView;

    public ContactViewHolder(ContactSectionAdapter adapter, View view){
        super();
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.txt_contact_name);
    }
}
