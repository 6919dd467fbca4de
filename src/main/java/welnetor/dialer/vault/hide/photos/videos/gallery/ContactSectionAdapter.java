package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CursorAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Cursor adapter over contact names, which are read from column 2. It shows one sticky header per
 * first letter and starts with no cursor.
 */
@SuppressLint("NewApi")
public final class ContactSectionAdapter extends CursorAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private LayoutInflater inflater;

    private Context context;

    private AlphabetIndexer indexer;

    public ContactSectionAdapter(Context ctx) {
        super(ctx, null, 0);
        context = ctx;
        inflater = LayoutInflater.from(context);
        // The indexer reads column 2 using the letters of R.string.alphabet. It is built with no
        // cursor and gets each one swapped in; until then getSectionForPosition catches the
        // NullPointerException that can follow.
        indexer = new AlphabetIndexer(null, 2, ctx.getString(R.string.alphabet));
    }

    /**
     * Returns the first position whose name starts with the given letter, 0 for "#", or -1.
     */
    public int getPositionForLetter(String letter) {
        if(letter.equals("#"))
            return 0;
        for(int i = 0; i < getCount(); i++)
        {
            // This moves the adapter's shared cursor, so callers must not rely on its position
            // afterwards.
            getCursor().moveToPosition(i);
            CharSequence name = getCursor().getString(2);
            if(name == null)
                name = "";
            // Only the upper-cased first character is compared, ignoring case. Null or empty names
            // never match.
            if(name.length() > 0 && (new StringBuilder(String.valueOf(name.toString().toUpperCase().charAt(0)))).toString().equalsIgnoreCase(letter))
                return i;
        }

        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the code of the upper-cased first letter, so "anna" gives 'A' = 65.
        // Rows with the same letter therefore share a header. A null or empty name yields 0.
        try {
            getCursor().moveToPosition(position);
            Character c = getCursor().getString(2).toUpperCase().subSequence(0, 1)
                    .charAt(0);
            return c;
        } catch (NullPointerException | StringIndexOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        // The cursor must be positioned before column 2 is read below.
        getCursor().moveToPosition(position);

        // A recycled convertView brings its holder along through the tag.
        if (convertView == null) {
            holder = new HeaderViewHolder(this);
            convertView = inflater.inflate(R.layout.contact_list_header_item, parent, false);
            holder.letterView = (TextView)convertView.findViewById(R.id.txt_contact_latter);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder)convertView.getTag();
        }

        // A null or empty name, which bindView allows, has no letter.
        String name = getCursor().getString(2);
        Character c = name == null || name.isEmpty() ? null : name.toUpperCase().charAt(0);

        if (c != null)
            holder.letterView.setText(c + "");

        return convertView;
    }

    @Override
    public void bindView(View layout, Context context, Cursor cursor) {
        ContactViewHolder holder = (ContactViewHolder) layout.getTag();
        if (holder != null) {
            String contactName = cursor.getString(2);
            if (contactName == null)
                contactName = "";
            holder.nameView.setText(contactName);
        }
    }

    // The indexer follows the adapter's cursor, so sections come from the rows shown.
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        indexer.setCursor(newCursor);
        return super.swapCursor(newCursor);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Falls back to section 0 when there is no cursor or the indexer throws
        // NullPointerException.
        if(getCursor() != null){
            try {
                return indexer.getSectionForPosition(position);
            } catch (java.lang.NullPointerException e) {}
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        return indexer.getSections();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // The holder is stored as the tag so bindView can set the name without calling
        // findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
        ContactViewHolder holder = new ContactViewHolder(this, view);
        view.setTag(holder);

        return view;

    }
}
