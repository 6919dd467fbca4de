package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Offers to switch to the dialer disguise, but only while the calculator theme is active.
 */
final class EnableDialerThemeListener implements com.gummybutton.c_2{

    final HomeActivity activity;

    EnableDialerThemeListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a() {
        // When the calculator theme is not applied, the dialer theme is already current, so only a
        // toast is shown.
        if (DataSpec.isCalculatorThemeApplied(this.activity)) {
            c.a.a.a_2 pDialog = new c.a.a.a_2(this.activity);
            pDialog.a("Enable Dialer Vault!");
            pDialog.b("Do you want to apply dialer lock screen?");
            pDialog.setCancelable(true);
            pDialog.a("Enable", R.color.pdlg_color_white, R.color.pdlg_color_green, new ConfirmDialerThemeListener(this, pDialog));
            pDialog.a("Not Now", R.color.pdlg_color_white, R.color.pdlg_color_red, new CancelDialerThemeListener(this, pDialog));
            pDialog.show();
            return;
        }
        Toast.makeText(this.activity, "Dialer Vault theme is already applied!", Toast.LENGTH_SHORT).show();
    }
}
