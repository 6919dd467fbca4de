package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import welnetor.dialer.vault.hide.photos.videos.gallery.ImagePagerAdapter;

import java.io.File;

/**
 * Moves the shown image back to /sdcard/DialerVault/image, then shows the images left, or closes
 * the viewer when none is left.
 */
final class ImageFileTask extends AsyncTask<String, Void, Void> {
    private ImageViewActivity activity;

    ImageFileTask(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "Unhide Image", "Unhiding Image. Please wait...");
    }

    @Override
    protected final Void doInBackground(String... paths) {
        UnhideFileTask.unhide(activity, new File(paths[0]), "image");
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        activity.files = activity.imageDir.listFiles();
        if (activity.files.length == 0) {
            activity.finish();
            return;
        }
        activity.currentPosition = Math.min(activity.currentPosition, activity.files.length - 1);
        activity.titleText.setText((activity.currentPosition + 1) + "/" + activity.files.length);
        activity.imagePagerAdapter = new ImagePagerAdapter(activity, activity.files);
        activity.viewPager.setAdapter(activity.imagePagerAdapter);
        activity.viewPager.setCurrentItem(activity.currentPosition);
    }
}
