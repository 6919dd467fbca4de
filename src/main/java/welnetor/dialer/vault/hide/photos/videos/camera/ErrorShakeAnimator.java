package welnetor.dialer.vault.hide.photos.videos.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import welnetor.dialer.vault.hide.photos.videos.callback.PictureCallback;

/**
 * Takes a silent front-camera picture with no preview on screen, writes it to a temporary file in
 * the cache folder and hands both to the callback. With no front camera, or one that cannot be
 * opened, nothing is taken and the callback is not called.
 */
public class ErrorShakeAnimator {

    public void takePicture(Context context, final PictureCallback callback) {
        int cameraId = findFrontCameraId();
        if (cameraId < 0) return;
        final File folder = context.getCacheDir();
        final Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // Busy, or the camera permission is missing.
            e.printStackTrace();
            return;
        }
        try {
            // A picture needs a running preview; an off-screen texture keeps it invisible.
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            return;
        }
        camera.enableShutterSound(false);
        camera.startPreview();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                camera.stopPreview();
                camera.release();
                try {
                    File file = File.createTempFile("picture", ".jpg", folder);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(data);
                    fos.close();
                    callback.onPictureTaken(file.getAbsolutePath(), data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static int findFrontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return -1;
    }
}
