/*
 * Closes the home screen's alert dialog and stores AlertDialog=false in the private DialerVault
 * preferences, leaving that value for code that reads it to decide about the alert.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Context;
import android.content.SharedPreferences;
import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class HomeAlertDismissListener implements PrettyDialogCallback {

    private HomeActivity owner;
    private PrettyDialog dialog;

    HomeAlertDismissListener(HomeActivity owner, PrettyDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        SharedPreferences.Editor editor = this.owner.getApplicationContext().getSharedPreferences("DialerVault", Context.MODE_PRIVATE).edit();
        editor.putBoolean("AlertDialog", false);
        // commit() writes synchronously and returns whether it succeeded.
        editor.commit();
    }
}
