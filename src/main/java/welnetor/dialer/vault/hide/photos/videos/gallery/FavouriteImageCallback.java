/*
 * Sets a contact photo when ContactImageLoader delivers it, but only if the photo view still
 * carries the lookup key the image was loaded for.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.graphics.drawable.Drawable;

import welnetor.dialer.vault.hide.photos.videos.dialer.ImageLoadCallback;

final class FavouriteImageCallback
    implements ImageLoadCallback {
    private FavouritesAdapter adapter;
    private FavouriteViewHolder holder;

    FavouriteImageCallback(FavouritesAdapter adapter, FavouriteViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onImageLoaded(Drawable drawable, String lookupKey)
    {
        // bindView tags photoView with the current lookup key. A recycled row now showing another
        // contact therefore ignores a late image for the old one.
        if(lookupKey.equals(holder.photoView.getTag()))
            holder.photoView.setImageDrawable(drawable);
    }
}
