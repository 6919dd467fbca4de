/*
 * Dialog button handler that opens the dialer prefilled with the number it was built with, then
 * finishes the fragment's host activity.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialNumberClickListener implements DialogInterface.OnClickListener{
    private DialpadFragment fragment;
    private String number;

    DialNumberClickListener(DialpadFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // Encoded so that a '#' in the number does not start the URI fragment.
        dialIntent.setData(Uri.parse(("tel:" + Uri.encode(number))));
        fragment.startActivity(dialIntent);
        // The host activity is finished right after the dialer starts, so going back from the
        // dialer does not return to it.
        fragment.getActivity().finish();
    }
}
