/*
 * Close button handler for the image viewer; finishing ImageViewActivity returns the user to the
 * screen that launched it.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class CloseImageListener implements GummyButton.OnClickListener{


    private ImageViewActivity activity;

    CloseImageListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
