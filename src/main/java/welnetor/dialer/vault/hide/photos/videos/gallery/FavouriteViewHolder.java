/*
 * Caches the name, round photo and call-icon views of one favourite_list_item row.
 * FavouritesAdapter creates it in newView and reads it back from the view tag in bindView.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view holder for favourite items in the list. */
final class FavouriteViewHolder {

    private FavouritesAdapter adapter;

    public final TextView nameView;

    /**
     * The photo view's tag holds the bound lookup key, which FavouriteImageCallback compares
     * before it sets an image.
     */
    public final CircleImageView photoView;

    public final ImageView callIcon;

    public FavouriteViewHolder(FavouritesAdapter adapter, View view){
        super();
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.txt_favourite_contact_name);
        photoView = (CircleImageView) view.findViewById(R.id.favourite_img_contact);
        callIcon = (ImageView) view.findViewById(R.id.img_call_fav_info);
    }
}
