package welnetor.dialer.vault.hide.photos.videos.utils;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

/**
 * A general grouping cursor adapter
 * 
 */

public abstract class GroupCursorAdapter extends CursorAdapter {
	private int groupColumn = 0;
    private String lastValue = null;

    public GroupCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    /**
     * Determine if we're on the same group of records as the previous row.
     * 
     * @param cursor cursor positioned on the row to check
     * @return true if the previous row has the same group value
     */
    public final boolean isSameGroup( Cursor cursor ) {
        boolean result = false;
        if ( cursor.isFirst() )
            result = false;
        else {
            cursor.moveToPrevious();
            String previousValue = cursor.getString(groupColumn);
            cursor.moveToNext();
            if ( previousValue != null ) {
                result = previousValue.equals( cursor.getString(groupColumn) );
            }
        }
        return result;
    }

    /**
     * Rows that continue the previous row's group get view type 1,
     * the first row of a group gets view type 0.
     */
    @Override
    public int getItemViewType(final int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition( position );
        return isSameGroup(cursor) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
