/*
 * "Enable" callback of the dialer theme dialog from EnableDialerThemeListener, the reverse of the
 * calculator confirm listener. It dismisses the dialog and stores the calculator theme as not
 * applied. It then redraws the home screen's theme images and the forgot-password hint from that
 * flag. Next it makes the dialer launcher alias active and turns the calculator alias off, and
 * finally it shows the dialer lock instructions.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import in.myinnos.library.AppIconNameChanger;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class ConfirmDialerThemeListener implements PrettyDialogCallback{

    private EnableDialerThemeListener parent;
    private PrettyDialog dialog;

    ConfirmDialerThemeListener(EnableDialerThemeListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        DataSpec.setCalculatorThemeApplied(this.parent.activity, false);
        // With the flag false, the else branch shows a pressed dialer image and the dialer hint;
        // the first branch draws the calculator state.
        if (DataSpec.isCalculatorThemeApplied(this.parent.activity)) {
            this.parent.activity.dialerVaultImage.setImageResource(R.drawable.dialer_white);
            this.parent.activity.calcVaultImage.setImageResource(R.drawable.calc_white_press);
            this.parent.activity.hintText.setText(this.parent.activity.getResources().getString(R.string.forget_password_info_calc));
        } else {
            this.parent.activity.dialerVaultImage.setImageResource(R.drawable.dialer_white_press);
            this.parent.activity.calcVaultImage.setImageResource(R.drawable.calc_white);
            this.parent.activity.hintText.setText(this.parent.activity.getResources().getString(R.string.forget_password_info_dialer));
        }
        Toast.makeText(this.parent.activity, "Dialer Vault theme applied successfully!", Toast.LENGTH_SHORT).show();
        // Switch the launcher alias to the dialer entry and disable the calculator one
        List<String> aliasStringList = new ArrayList<>();
        // Only the calculator alias goes in the disable list; activeName turns on the dialer entry
        // in the same call.
        aliasStringList.add("welnetor.dialer.vault.hide.photos.videos.MainLauncherCalc");
        new AppIconNameChanger.Builder(this.parent.activity).activeName("welnetor.dialer.vault.hide.photos.videos.MainLauncher").disableNames(aliasStringList).packageName("welnetor.dialer.vault.hide.photos.videos").build().setNow();
        // Shown after the aliases are switched: tells how the dialer lock opens the vault ('Call').
        HomeActivity.showDialerLockInstruction(this.parent.activity);
    }
}
