/*
 * Closes the first-run dialog on the splash screen, records in the DialerVault preferences that
 * the first run is over, and finishes the splash activity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Context;
import android.content.SharedPreferences;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class FirstRunDialogListener
        implements PrettyDialogCallback {
    private PrettyDialog dialog;
    private SplashActivity activity;

    FirstRunDialogListener(SplashActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        dialog.dismiss();
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("DialerVault", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isfirstrun", false);
        // commit writes synchronously, so the flag is stored before the activity finishes.
        editor.commit();
        activity.finish();
    }

}
