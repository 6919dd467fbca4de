/*
 * Holds the name text and avatar image of one contact row. The views are looked up once when
 * ContactRecyclerAdapter creates the holder, so binding only fills them in.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

public final class ContactRowViewHolder extends RecyclerView.ViewHolder{
    public TextView nameView;
    public ImageView imageView;

    private ContactRecyclerAdapter adapter;

    public ContactRowViewHolder(ContactRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(R.id.txt_contact_name);
        this.imageView = (ImageView) itemView.findViewById(R.id.img_contact);
    }
}
