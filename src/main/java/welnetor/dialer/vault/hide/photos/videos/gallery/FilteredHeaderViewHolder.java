/*
 * Keeps the letter TextView of one sticky header, filled by FilteredContactAdapter.getHeaderView
 * and reused through the view's tag.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.widget.TextView;

final class FilteredHeaderViewHolder {
    private FilteredContactAdapter adapter;

    TextView letterView;

    FilteredHeaderViewHolder(FilteredContactAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
