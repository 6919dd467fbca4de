/*
 * Handles the Yes button of the clear-call-log dialog. It reaches the activity through
 * owner.fragment and only shows a short toast saying the call log can't be deleted.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.DialogInterface;
import android.widget.Toast;

final class ClearCallLogYesListener implements DialogInterface.OnClickListener {
    private ClearCallLogClickListener owner;

    ClearCallLogYesListener(ClearCallLogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(owner.fragment.getActivity(),
                "Something went wrong, Can't delete call log.", Toast.LENGTH_SHORT).show();
    }
}
