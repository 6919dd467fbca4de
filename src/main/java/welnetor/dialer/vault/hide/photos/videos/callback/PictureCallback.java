package welnetor.dialer.vault.hide.photos.videos.callback;

/**
 * Receives a picture taken by ErrorShakeAnimator: the temporary file holding it, which the
 * receiver deletes, and its JPEG bytes.
 */
public interface PictureCallback {
    void onPictureTaken(String path, byte[] data);
}
