/*
 * Receives the JPEG bytes of a camera capture, writes them to a time-stamped file in the app's
 * private DialerVault/breakin folder, then stops the preview, releases the camera and adds one to
 * the stored break-in count.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class BreakinPhotoCallback implements Camera.PictureCallback {

    private CalculatorActivity activity;

    BreakinPhotoCallback(CalculatorActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {

        // The file name is the current time in yyyy-MM-dd HH:mm:ss form plus _breakin.jpg; the
        // breakin folder must already exist or the stream throws.
        try (FileOutputStream fos = new FileOutputStream(activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin" + File.separator + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime()) + "_breakin.jpg")) {

            fos.write(data);

        } catch (IOException e) {

            e.printStackTrace();
        } finally {

            // Runs in finally so the camera is freed and the count raised even when the write
            // fails.
            camera.stopPreview();
            camera.release();

            DataSpec.setBreakInCount(activity, DataSpec.getBreakInCount(activity) + 1);
        }
    }
}
