/*
 * Opens ContactDetailsActivity when a favourite's call icon is tapped. It passes the lookup key,
 * name, contact id and isfav true as extras, then plays a slide-from-right transition.
 * FavouritesAdapter creates one per bind, so the values are those of the row as last bound.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.dialer.ContactDetailsActivity;

final class FavouriteClickListener
    implements android.view.View.OnClickListener {
    private FavouritesAdapter adapter;
    private String lookupKey;
    private String name;
    private String contactId;

    FavouriteClickListener(FavouritesAdapter adapter, String lookupKey, String name, String contactId)
    {
        this.adapter = adapter;
        this.lookupKey = lookupKey;
        this.name = name;
        this.contactId = contactId;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ContactDetailsActivity.class);
        intent.putExtra("lookupkey", lookupKey);
        intent.putExtra("name", name);
        intent.putExtra("isfav", true);
        intent.putExtra("contactid", contactId);
        adapter.activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity so the slide animation
        // applies to that launch.
        adapter.activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
