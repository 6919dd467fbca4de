package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener implements View.OnClickListener {
    private String number;
    private ContactDetailsSheet sheet;

    CallClickListener(ContactDetailsSheet sheet, String number) {
        this.sheet = sheet;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", this.number, null)));
    }
}
