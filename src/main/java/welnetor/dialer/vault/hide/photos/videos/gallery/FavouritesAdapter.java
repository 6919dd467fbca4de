/*
 * Cursor adapter for a list of favourite contacts. Each row shows the name from column 2, a photo
 * fetched by the lookup key in column 1, and a call icon that opens contact details using the id
 * in column 0. It starts with no cursor, so rows appear only after one is supplied.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.dialer.ContactImageLoader;

@SuppressLint("NewApi")
public final class FavouritesAdapter extends CursorAdapter{
    /**
     * Package-visible so FavouriteClickListener can start activities and set transitions through
     * it.
     */
    Activity activity;

    private ContactImageLoader imageLoader;

    public FavouritesAdapter(Activity activity, ContactImageLoader imageLoader) {
        super(activity, null, 0);
        this.imageLoader = imageLoader;
        this.activity = activity;
    }

    @Override
    public void bindView(View layout, Context context, Cursor cursor) {
        FavouriteViewHolder holder = (FavouriteViewHolder) layout.getTag();
        if (holder != null) {
            String contactName = cursor.getString(2);
            String contactId = cursor.getString(0);
            holder.nameView.setText(contactName);
            String lookupKey = cursor.getString(1);
            // The tag is set before the image is requested, so the callback can tell whether the
            // row still shows this contact.
            holder.photoView.setTag(lookupKey);
            // The drawable getImage returns is shown at once; FavouriteImageCallback replaces it
            // later only if the key still matches.
            holder.photoView.setImageDrawable(imageLoader.getImage(lookupKey,
                    new FavouriteImageCallback(this, holder)));
            // A new click listener is set on each bind, so a recycled row opens the contact it
            // currently shows.
            holder.callIcon.setOnClickListener(new FavouriteClickListener(this, lookupKey, contactName, contactId));
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Each new row keeps its FavouriteViewHolder in the view's tag for bindView to read.
        View view = LayoutInflater.from(context).inflate(R.layout.favourite_list_item, null);
        FavouriteViewHolder holder = new FavouriteViewHolder(this, view);
        view.setTag(holder);
        return view;
    }
}
