/*
 * Caches the name TextView of a full contact_list_item row. FilteredContactAdapter creates one
 * only for rows it does not collapse, and bindView skips views that have no holder.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.view.View;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

/** A view holder for contacts items in the list. */
final class FilteredContactViewHolder {

    private FilteredContactAdapter adapter;

    public final TextView nameView;

    public FilteredContactViewHolder(FilteredContactAdapter adapter, View view){
        super();
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.txt_contact_name);
    }
}
