/*
 * Opens a yes/no confirmation dialog for clearing the call log. The builder is stored on the
 * fragment. Both button listeners get this object so they can reach the fragment through its
 * package-private field.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.app.AlertDialog;
import android.view.View;

final class ClearCallLogClickListener implements View.OnClickListener{
    final CallLogFragment fragment;

    ClearCallLogClickListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        fragment.dialogBuilder.setMessage("Are you sure want to clear call log");

        fragment.dialogBuilder.setPositiveButton("Yes", new ClearCallLogYesListener(this));
        fragment.dialogBuilder.setNegativeButton("No", new ClearCallLogNoListener(this));
        fragment.dialogBuilder.show();
    }
}
