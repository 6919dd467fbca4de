/*
 * Starts an ImageFileTask on the file under the viewer's current page, passing that file's
 * absolute path as the task's single argument.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class RunImageTaskListener implements GummyButton.OnClickListener{


    private ImageViewActivity activity;

    RunImageTaskListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        new ImageFileTask(this.activity).execute(this.activity.files[this.activity.currentPosition].getAbsolutePath());
    }
}
