/*
 * A long press toggles the item's selection through VaultActivity.toggleSelection and returns
 * true, so the press is consumed and no normal click follows.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;
import android.widget.AdapterView;

final class VaultItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private VaultActivity activity;


    VaultItemLongClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        VaultActivity.toggleSelection(activity, position);
        return true;
    }
}
