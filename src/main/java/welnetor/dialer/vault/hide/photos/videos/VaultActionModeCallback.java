/*
 * Drives the contextual action bar shown while vault files are multi-selected. Unhide and share
 * act at once on the adapter's selected positions and then end the mode. Delete only opens a
 * confirmation dialog; its Delete button, VaultActionDeleteListener, does the work and ends the
 * mode itself. Each path that ends the mode also calls clearActionMode on the activity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.view.ActionMode;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import libs.mjn.prettydialog.PrettyDialog;

final class VaultActionModeCallback implements ActionMode.Callback {
    final VaultActivity activity;

    VaultActionModeCallback(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_unhide:
                // The task is given the selection before the mode is finished, because finishing
                // runs onDestroyActionMode, which clears the adapter's selection.
                new UnhideFilesTask(activity, activity.adapter.getSelectedItems()).execute();
                actionMode.finish();
                activity.clearActionMode();
                return true;

            case R.id.menu_share:
                ArrayList<Uri> files = new ArrayList<Uri>();
                SparseBooleanArray keys = activity.adapter.getSelectedItems();
                for (int i = keys.size() - 1; i >= 0; i--) {
                    // Each file becomes a content URI from the FileProvider whose authority is the
                    // package name plus ".provider", so receiving apps can read files kept in the
                    // private files directory.
                    files.add(FileProvider.getUriForFile(activity.getApplicationContext(),
                            activity.getApplicationContext().getPackageName() + ".provider",
                            activity.vaultFiles[keys.keyAt(i)]));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared from VaultDroid android app.");
                shareIntent.setType(
                        activity.fileFilter.equalsIgnoreCase("image") ? "image/*" :
                                activity.fileFilter.equalsIgnoreCase("video") ? "video/*" :
                                        activity.fileFilter.equalsIgnoreCase("audio") ? "audio/*" : "*/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                // This flag grants the receiving app read access to the content URIs.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(shareIntent);

                actionMode.finish();
                activity.clearActionMode();
                return true;

            case R.id.menu_delete:

                PrettyDialog dialog = new PrettyDialog(activity);
                dialog.setTitle("Confirmation...!");
                dialog.setMessage("This action will permanently delete selected files, are you sure you want to delete those files?");
                dialog.setCancelable(true);

                // The current ActionMode is passed on so the Delete handler can finish it after
                // deleting.
                dialog.addButton("Delete",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.pdlg_color_red),
                        new VaultActionDeleteListener(this, dialog, actionMode)
                );

                dialog.addButton("No",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.pdlg_color_green),
                        new VaultActionCancelListener(this, dialog)
                );

                dialog.show();

                return true;

            // An unknown item ends the selection state without consuming the click.
            default:
                activity.clearActionMode();
                return false;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.action_menu_image, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // This runs however the mode ends, including the back button, so the selection is cleared
        // on every exit.
        activity.adapter.clearSelection();
        activity.clearActionMode();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

}
