/*
 * Handles the choice made in the single-file options bottom sheet, acting on the vault file at the
 * position saved in the parent VaultItemClickListener. Share and open wrap the file in a
 * FileProvider content URI and pass it to another app with read permission. Unhide starts
 * UnhideFileTask on the file's absolute path. Delete opens a confirmation dialog whose buttons are
 * DeleteConfirmListener and DeleteCancelListener.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import libs.mjn.prettydialog.PrettyDialog;

final class VaultOptionsMenuListener implements DialogInterface.OnClickListener {
    final VaultItemClickListener parent;

    VaultOptionsMenuListener(VaultItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is compared with menu item ids from R.menu.action_menu; an id that matches no case
        // does nothing.
        switch (which) {
            case R.id.menu_share:
                Uri uri = FileProvider.getUriForFile(parent.activity.getApplicationContext(),
                        parent.activity.getApplicationContext().getPackageName() + ".provider",
                        parent.activity.vaultFiles[parent.position]);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The MIME type comes from the content resolver for the provider URI, so it
                // matches the file itself rather than the folder filter.
                sendIntent.setType(parent.activity.getContentResolver().getType(uri));
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // If no app can take the intent, ActivityNotFoundException is caught and a
                    // toast is shown instead.
                    parent.activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(parent.activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.menu_open:
                try {
                    Uri fileUri = FileProvider.getUriForFile(parent.activity.getApplicationContext(),
                            parent.activity.getApplicationContext().getPackageName() + ".provider",
                            parent.activity.vaultFiles[parent.position]);
                    Intent openFileIntent = new Intent();
                    openFileIntent.setAction(Intent.ACTION_VIEW);
                    openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // setDataAndType is needed because, on an Intent, setData clears the type and
                    // setType clears the data.
                    openFileIntent.setDataAndType(fileUri, parent.activity.getContentResolver().getType(fileUri));
                    try {
                        parent.activity.startActivity(openFileIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(parent.activity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // failures while building the file URI are ignored
                }
                break;
            case R.id.menu_unhide:
                // Only this one file's path is passed, unlike the bulk unhide in the action mode.
                new UnhideFileTask(this.parent.activity).execute(this.parent.activity.vaultFiles[parent.position].getAbsolutePath());
                break;
            case R.id.menu_delete:
                // Nothing is deleted here; deletion waits for the dialog's Delete button.
                PrettyDialog dialog = new PrettyDialog(parent.activity);
                dialog.setTitle("Confirmation...!");
                dialog.setMessage("This action will permanently delete selected files, are you sure you want to delete those files?");
                dialog.setCancelable(true);

                dialog.addButton("Delete",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.pdlg_color_red),
                        new DeleteConfirmListener(this, dialog)
                );

                dialog.addButton("No",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.pdlg_color_green),
                        new DeleteCancelListener(this, dialog)
                );

                dialog.show();
                break;
        }
    }

}
