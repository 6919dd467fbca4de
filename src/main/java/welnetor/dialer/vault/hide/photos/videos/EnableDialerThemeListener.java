/*
 * Dialer theme button on the home screen. The dialer is treated as the theme in use whenever the
 * calculator flag is off. So the confirmation dialog appears only while the calculator theme is
 * applied, with its buttons wired to the confirm and cancel dialer listeners. Otherwise the button
 * just shows a toast saying the dialer theme is already applied.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

import com.gummybutton.GummyButton;
import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class EnableDialerThemeListener implements GummyButton.OnClickListener{

    final HomeActivity activity;

    EnableDialerThemeListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (DataSpec.isCalculatorThemeApplied(this.activity)) {
            PrettyDialog pDialog = new PrettyDialog(this.activity);
            pDialog.setTitle("Enable Dialer Vault!");
            pDialog.setMessage("Do you want to apply dialer lock screen?");
            pDialog.setCancelable(true);
            pDialog.addButton("Enable", R.color.pdlg_color_white, R.color.pdlg_color_green, new ConfirmDialerThemeListener(this, pDialog));
            pDialog.addButton("Not Now", R.color.pdlg_color_white, R.color.pdlg_color_red, new CancelDialerThemeListener(this, pDialog));
            pDialog.show();
            return;
        }
        Toast.makeText(this.activity, "Dialer Vault theme is already applied!", Toast.LENGTH_SHORT).show();
    }
}
