/*
 * Handles the Accept button of the dialog that GrantClickListener shows. It asks the system for
 * the storage, camera and contacts permissions through the fragment's activity.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {
    /**
     * Gives access to the fragment whose activity and requestCode the permission request uses.
     */
    private GrantClickListener grantListener;

    AcceptClickListener(GrantClickListener grantClickListener) {
        this.grantListener = grantClickListener;
    }

    public final void onClick(View view) {
        android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this.grantListener.fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
        // Requests the same five permissions canMoveFurther() checks, tagged with the fragment's
        // requestCode, the code onRequestPermissionsResult compares against.
        android.support.v4.app.ActivityCompat.requestPermissions(this.grantListener.fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, this.grantListener.fragment.requestCode);
    }
}
