/*
 * Share button in the image viewer. It turns the current file into a content URI through
 * FileProvider, using the "<package>.provider" authority. It lets the content resolver supply the
 * MIME type and sends the file with ACTION_SEND. If no app can take the intent, a toast is shown
 * instead of letting the exception escape.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;
import com.gummybutton.GummyButton;

final class ShareImageListener implements GummyButton.OnClickListener{

    private ImageViewActivity activity;

    ShareImageListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {

        Uri applicationUri = FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getApplicationContext().getPackageName() + ".provider", this.activity.files[this.activity.currentPosition]);
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType(this.activity.getContentResolver().getType(applicationUri));
        shareIntent.putExtra("android.intent.extra.STREAM", applicationUri);
        // Without this flag the receiving app has no permission to open the content URI it is
        // handed.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }
    }
}
