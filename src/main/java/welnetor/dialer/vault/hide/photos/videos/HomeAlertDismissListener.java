package welnetor.dialer.vault.hide.photos.videos;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Closes the dialog and writes false under "AlertDialog" in the shared "DialerVault" preferences.
 */
final class HomeAlertDismissListener implements c.a.a.g {

    private HomeActivity owner;
    private c.a.a.a_2 dialog;

    HomeAlertDismissListener(HomeActivity owner, c.a.a.a_2 dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        SharedPreferences.Editor editor = this.owner.getApplicationContext().getSharedPreferences("DialerVault", Context.MODE_PRIVATE).edit();
        editor.putBoolean("AlertDialog", false);
        // commit writes at once, unlike the apply used elsewhere.
        editor.commit();
    }
}
