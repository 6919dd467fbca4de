/*
 * Keeps the letter TextView of one sticky header, which ContactSectionAdapter fills and stores in
 * the view's tag.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.widget.TextView;

class HeaderViewHolder {
    private ContactSectionAdapter adapter;

    TextView letterView;

    HeaderViewHolder(ContactSectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
