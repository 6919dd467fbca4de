/*
 * Decides what a tap on a vault grid item does. While multi-select is active it toggles the item's
 * selection; in image folders it opens ImageViewActivity; otherwise it shows a bottom sheet of
 * file options handled by VaultOptionsMenuListener.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VaultItemClickListener implements AdapterView.OnItemClickListener {
    final VaultActivity activity;
    /**
     * Position of the item whose options sheet is open. VaultOptionsMenuListener reads it through
     * its parent reference.
     */
    int position;

    VaultItemClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // While an action mode exists, taps add items to or remove them from the selection instead
        // of opening them.
        if (activity.actionMode != null) {
            VaultActivity.toggleSelection(activity, position);
            return;
        }

        if (activity.fileFilter.equalsIgnoreCase("image")) {
            Intent intent = new Intent(activity, ImageViewActivity.class);
            intent.putExtra("CurrentPosition", position);
            intent.putExtra("FakePasscode", activity.fakePasscode);
            activity.startActivity(intent);
            return;
        }

        // The position is stored before the sheet is shown, because the sheet's listener receives
        // only the menu item id.
        this.position = position;
        new com.cocosw.bottomsheet.BottomSheet.Builder(activity)
                .title("Option")
                .sheet(R.menu.action_menu)
                .listener(new VaultOptionsMenuListener(this))
                .build().show();
    }
}
