package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the image viewer.
 */
final class CloseImageListener implements com.gummybutton.c_2{


    private ImageViewActivity activity;

    CloseImageListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
