/*
 * Opens the break-in image viewer for a tapped list row. The zero-based row index is passed as the
 * CurrentPosition extra.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BreakInItemClickListener implements AdapterView.OnItemClickListener {

    private BreakInAlertActivity activity;

    BreakInItemClickListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Intent intent = new Intent(activity, BreakInImageViewActivity.class);
        // Only the row position is passed. The id argument is not used.
        intent.putExtra("CurrentPosition", position);
        activity.startActivity(intent);
    }
}
