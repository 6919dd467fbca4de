/*
 * RecyclerView adapter that lists Contact objects by name, each with a round one-letter avatar,
 * and passes row taps to a ContactClickCallback. It works directly on the list given to the
 * constructor. replaceContacts clears and refills that same list, so the caller's list object
 * changes too.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.Contact;

import java.util.List;

public final class ContactRecyclerAdapter extends RecyclerView.Adapter{
    private final ContactClickCallback clickListener;
    private List<Contact> contacts;

    public ContactRecyclerAdapter(List<Contact> contactList, ContactClickCallback clickCallback){
        contacts = contactList;
        clickListener = clickCallback;
    }

    /**
     * If contactList is the list this adapter already holds, clear empties it before addAll, and
     * the adapter ends up with no rows. notifyDataSetChanged then redraws every row.
     */
    public void replaceContacts(List<Contact> contactList){
        contacts.clear();
        contacts.addAll(contactList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactRowViewHolder rowHolder = (ContactRowViewHolder) holder;
        Contact contact = contacts.get(position);
        // The avatar below takes the name's first character, so an empty name makes substring
        // throw during binding.
        rowHolder.nameView.setText(contact.getName());
        new TextDrawable(new TextDrawable.Builder());
        // Letter avatar from the first character of the name
        rowHolder.imageView.setImageDrawable(new TextDrawable.Builder().buildRound(contact.getName().substring(0, 1), ColorGenerator.MATERIAL.getRandomColor()));
        // A fresh listener is set on each bind, so a reused row reports its current contact rather
        // than an earlier one.
        rowHolder.itemView.setOnClickListener(new ContactClickListener(rowHolder, clickListener, contact));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        return new ContactRowViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false));
    }
}
