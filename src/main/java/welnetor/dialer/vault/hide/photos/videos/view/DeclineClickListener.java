/*
 * Handles the Decline button of the permission dialog by showing a short toast through the
 * fragment's activity, without making any permission request.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.view.View;
import android.widget.Toast;

final class DeclineClickListener implements View.OnClickListener {
    private GrantClickListener grantListener;

    DeclineClickListener(GrantClickListener grantClickListener) {
        this.grantListener = grantClickListener;
    }

    public final void onClick(View view) {
        // Nothing else happens, so the permissions stay as they were.
        Toast.makeText(this.grantListener.fragment.getActivity(), "Permission not granted!", Toast.LENGTH_SHORT).show();
    }
}
