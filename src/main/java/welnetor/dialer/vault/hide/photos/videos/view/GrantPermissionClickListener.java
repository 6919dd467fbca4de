/*
 * Requests READ_CONTACTS and WRITE_CONTACTS together through the slide's host activity, tagged
 * with the slide's request code so the result can be matched to this request.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.Manifest;
import android.view.View;

final class GrantPermissionClickListener implements View.OnClickListener {

    private ContactPermissionSlide slide;

    GrantPermissionClickListener(ContactPermissionSlide slide) {
        this.slide = slide;
    }


    @Override
    public final void onClick(View v) {
        android.support.v4.app.ActivityCompat.requestPermissions(this.slide.getActivity(), new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, this.slide.requestCode);
    }
}
