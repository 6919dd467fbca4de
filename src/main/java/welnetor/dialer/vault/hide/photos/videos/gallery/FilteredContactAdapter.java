/*
 * Cursor adapter for a sticky-header contact list in which rows that GroupCursorAdapter treats as
 * the same group collapse to empty, zero-sized views. Visible rows show the name from cursor
 * column 2, and each header shows that name's upper-cased first letter. An AlphabetIndexer reads
 * the same column to supply section letters. swapCursor moves the indexer along with the adapter's
 * cursor, so rows, headers and sections all read one cursor.
 */
package welnetor.dialer.vault.hide.photos.videos.gallery;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.GroupCursorAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class FilteredContactAdapter extends GroupCursorAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Starts with no cursor and follows each cursor passed to swapCursor.
     */
    private AlphabetIndexer indexer;

    public FilteredContactAdapter(Context ctx) {
        super(ctx, null, 0);
        context = ctx;
        inflater = LayoutInflater.from(context);
        // Column 2 is the name column, and R.string.alphabet supplies the section letters.
        indexer = new AlphabetIndexer(null, 2, ctx.getString(R.string.alphabet));
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the upper-cased first letter's code, for example 'B' = 66. A null or
        // empty name gives 0.
        try {
            // This moves the shared cursor, so callers cannot rely on the cursor's position after
            // asking for a header id.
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
        FilteredHeaderViewHolder holder;

        // Positions the cursor on this row before the name is read below.
        getCursor().moveToPosition(position);

        if (convertView == null) {
            // A new header view gets a holder with its letter view found once; a recycled one
            // reuses the holder from its tag.
            holder = new FilteredHeaderViewHolder(this);
            convertView = inflater.inflate(R.layout.contact_list_header_item, parent, false);
            holder.letterView = (TextView)convertView.findViewById(R.id.txt_contact_latter);
            convertView.setTag(holder);
        } else {
            holder = (FilteredHeaderViewHolder)convertView.getTag();
        }

        // A null or empty name, which bindView allows, has no letter.
        String name = getCursor().getString(2);
        Character c = name == null || name.isEmpty() ? null : name.toUpperCase().charAt(0);

        // Without a letter, a recycled header keeps whatever letter it showed before.
        if (c != null)
            holder.letterView.setText(c + "");

        return convertView;
    }

    @Override
    public void bindView(View layout, Context context, Cursor cursor) {
        // Collapsed group views carry no tag, so the null check makes bindView leave them blank.
        FilteredContactViewHolder holder = (FilteredContactViewHolder) layout.getTag();
        if (holder != null) {
            String contactName = cursor.getString(2);
            // A missing name shows as empty text instead of null.
            if (contactName == null)
                contactName = "";
            holder.nameView.setText(contactName);
        }
    }

    // The indexer follows the adapter's cursor, so sections come from the rows shown.
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // The indexer is updated before the adapter, so it already reads the new cursor when the
        // list redraws.
        indexer.setCursor(newCursor);
        return super.swapCursor(newCursor);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Always 0, so jumping to any section lands on the first row.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Without a cursor, or when the indexer throws NullPointerException, the section reported
        // is 0.
        if(getCursor() != null){
            try {
                return indexer.getSectionForPosition(position);
            } catch (java.lang.NullPointerException e) {}
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        // The sections are the letters of R.string.alphabet, as held by the indexer.
        return indexer.getSections();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = null;
        // When GroupCursorAdapter's isSameGroup is true for this cursor row, no item layout is
        // built.
        if(isSameGroup(cursor)){
            // Rows of an already shown group get an empty, zero-sized view
            view = new View(context);
            // AbsListView params of 0 by 0 make the row take no space in the list.
            view.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        }else{

            // Other rows inflate contact_list_item and keep a FilteredContactViewHolder in the tag
            // for bindView to find.
            view = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
            FilteredContactViewHolder holder = new FilteredContactViewHolder(this, view);
            view.setTag(holder);
        }
        return view;

    }
}
