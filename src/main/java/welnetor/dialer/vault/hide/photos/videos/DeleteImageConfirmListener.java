/*
 * Delete button handler in the image viewer that asks for confirmation before anything is removed.
 * It builds a cancelable dialog with a red "Delete" button wired to DeleteImageListener and a
 * green "No" button wired to CancelDeleteListener. It passes itself to both, so those callbacks
 * reach the viewer through its activity field.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;
import libs.mjn.prettydialog.PrettyDialog;

final class DeleteImageConfirmListener implements GummyButton.OnClickListener{


    final ImageViewActivity activity;

    DeleteImageConfirmListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        PrettyDialog pDialog = new PrettyDialog(this.activity);
        pDialog.setTitle("Confirmation...!");
        pDialog.setMessage("This action will permanently delete this file, are you sure you want to delete this file?");
        pDialog.setCancelable(true);
        pDialog.addButton("Delete", R.color.pdlg_color_white, R.color.pdlg_color_red, new DeleteImageListener(this, pDialog));
        pDialog.addButton("No", R.color.pdlg_color_white, R.color.pdlg_color_green, new CancelDeleteListener(this, pDialog));
        pDialog.show();
    }
}
