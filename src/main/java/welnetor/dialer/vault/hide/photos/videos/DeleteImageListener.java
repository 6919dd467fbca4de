/*
 * Carries out a confirmed deletion of the image currently shown in the viewer. It deletes the file
 * at currentPosition and reloads the folder listing. Then it either rebuilds the pager around the
 * files that are left or finishes the viewer when the folder is empty.
 */
package welnetor.dialer.vault.hide.photos.videos;

import java.io.File;
import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DeleteImageListener implements PrettyDialogCallback{

    private DeleteImageConfirmListener parent;
    private PrettyDialog dialog;

    DeleteImageListener(DeleteImageConfirmListener parent,PrettyDialog dialog){
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        this.parent.activity.files[this.parent.activity.currentPosition].delete();
        // Reload the folder contents and rebuild the pager, or close when it is empty
        this.parent.activity.imageDir = new File(this.parent.activity.getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + this.parent.activity.folderName);
        this.parent.activity.files = this.parent.activity.imageDir.listFiles();
        if (this.parent.activity.files.length > 0) {
            // After deleting the last page the position must move back onto the last file left.
            this.parent.activity.currentPosition = Math.min(this.parent.activity.currentPosition, this.parent.activity.files.length - 1);
            // Example: deleting page 3 of 3 leaves 2 files, so the position drops from 2 to 1 and
            // the title reads "2/2".
            this.parent.activity.titleText.setText((this.parent.activity.currentPosition + 1) + "/" + this.parent.activity.files.length);
            this.parent.activity.viewPager.removeAllViews();
            // A new adapter is built because the old one was created from the previous array,
            // which still included the deleted file.
            this.parent.activity.imagePagerAdapter = new welnetor.dialer.vault.hide.photos.videos.gallery.ImagePagerAdapter(this.parent.activity, this.parent.activity.files);
            this.parent.activity.viewPager.setAdapter(this.parent.activity.imagePagerAdapter);
            this.parent.activity.viewPager.setCurrentItem(this.parent.activity.currentPosition);
            return;
        }
        this.parent.activity.finish();

    }
}
