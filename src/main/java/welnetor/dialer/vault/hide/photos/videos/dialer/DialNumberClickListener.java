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
    public final void onClick(DialogInterface dialogInterface, int i) {
        // ACTION_DIAL fills the number into the dialer without placing the call. The hosting
        // activity is then finished.
        Intent stub = new Intent(Intent.ACTION_DIAL);
        // Encoded so that a '#' in the number does not start the URI fragment.
        stub.setData(Uri.parse(("tel:" + Uri.encode(number))));
        fragment.startActivity(stub);
        fragment.getActivity().finish();
    }
}
