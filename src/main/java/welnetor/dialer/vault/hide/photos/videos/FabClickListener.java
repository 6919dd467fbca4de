package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Adds files: images and videos come from the picker (request 2000), audio and other files from
 * a document pick (request 2001).
 */
final class FabClickListener implements View.OnClickListener {
    private VaultActivity activity;

    FabClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mediaType.equals("image")) {
            activity.launchImagePicker();
        } else if (activity.mediaType.equals("video")) {
            activity.launchFolderPicker();
        } else {
            Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(activity.mediaType.equals("audio") ? "audio/*" : "*/*");
            activity.startActivityForResult(intent, 2001);
        }
    }
}
