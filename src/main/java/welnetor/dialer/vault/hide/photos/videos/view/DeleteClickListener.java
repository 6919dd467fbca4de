/*
 * Opens a confirmation dialog over the contact sheet when delete is tapped. "Delete" runs
 * DeleteConfirmListener and "No" runs CancelDialogListener. The sheet and its dialog are
 * package-private fields so DeleteConfirmListener can dismiss the sheet and reach its listener.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.app.Dialog;
import android.view.View;

import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.R;

final class DeleteClickListener implements View.OnClickListener {
    final ContactDetailsSheet sheet;
    final Dialog dialog;

    DeleteClickListener(ContactDetailsSheet contactDetailsSheet, Dialog dialog) {
        this.sheet = contactDetailsSheet;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // This local dialog shadows the field: the callbacks get the confirmation dialog, while
        // the field still holds the sheet's own dialog.
        PrettyDialog dialog = new PrettyDialog(this.sheet.getActivity());
        dialog.setTitle("Confirmation...!");
        dialog.setMessage("This action will permanently delete selected contact, are you sure you want to delete this contact?");
        dialog.setCancelable(true);
        dialog.addButton("Delete", Integer.valueOf(R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_red), new DeleteConfirmListener(this, dialog));
        dialog.addButton("No", Integer.valueOf(R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_green), new CancelDialogListener(this, dialog));
        dialog.show();
    }
}
