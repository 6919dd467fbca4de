/*
 * Calculator theme button on the home screen, which branches on whether the theme was bought. If
 * the purchase flag is set, it either reports that the theme is already applied or asks for
 * confirmation. That dialog's buttons go to the confirm and cancel calculator listeners. If the
 * theme was not bought, it hands over to the home activity's showCalculatorThemes.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

import com.gummybutton.GummyButton;
import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class EnableCalculatorThemeListener implements GummyButton.OnClickListener {

    final HomeActivity activity;

    EnableCalculatorThemeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        // Mode 0 is MODE_PRIVATE, and a missing key reads as false, so a fresh install takes the
        // showCalculatorThemes path.
        if (this.activity.getSharedPreferences("DialerVault", 0).getBoolean("iscalculatorthemepurchased", false)) {
            if (DataSpec.isCalculatorThemeApplied(this.activity)) {
                Toast.makeText(this.activity, "Calculator Vault theme is already applied!", Toast.LENGTH_SHORT).show();
                
                return;
            }
                    PrettyDialog pDialog = new PrettyDialog(this.activity);
                    pDialog.setTitle("Enable Calculator Vault!");
                    pDialog.setMessage("Do you want to apply Calculator lock screen?");
                    pDialog.setCancelable(true);
                    pDialog.addButton("Enable", R.color.pdlg_color_white, R.color.pdlg_color_green, new ConfirmCalculatorThemeListener(this, pDialog));
                    pDialog.addButton("Not Now", R.color.pdlg_color_white, R.color.pdlg_color_red, new CancelCalculatorThemeListener(this, pDialog));
                    pDialog.show();

            return;
        }
        this.activity.showCalculatorThemes();
    }


}
