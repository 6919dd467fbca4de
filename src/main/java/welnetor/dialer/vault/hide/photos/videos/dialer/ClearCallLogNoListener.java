/*
 * Handles the No button of the clear-call-log dialog. Its onClick does nothing, and the dialog
 * closes through AlertDialog's own button handling.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

final class ClearCallLogNoListener implements DialogInterface.OnClickListener {
    private ClearCallLogClickListener owner;

    ClearCallLogNoListener(ClearCallLogClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
