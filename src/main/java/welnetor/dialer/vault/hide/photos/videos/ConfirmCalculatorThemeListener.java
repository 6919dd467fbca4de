/*
 * "Enable" callback of the calculator theme dialog from EnableCalculatorThemeListener, reaching
 * the home screen through that parent's activity field. It dismisses the dialog and stores the
 * calculator theme as applied. It then redraws the home screen's two theme images and the
 * forgot-password hint from the stored flag. After that it swaps the launcher entry so the
 * calculator alias is active and the dialer alias is off, and last it shows the calculator lock
 * instructions.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import in.myinnos.library.AppIconNameChanger;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class ConfirmCalculatorThemeListener implements PrettyDialogCallback {

    private EnableCalculatorThemeListener parent;
    private PrettyDialog dialog;

    ConfirmCalculatorThemeListener(EnableCalculatorThemeListener parent, PrettyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        DataSpec.setCalculatorThemeApplied(this.parent.activity, true);
        // The images and hint follow the stored flag, not the click itself: a pressed calculator
        // image with the calculator hint marks the calculator theme as current, and the else
        // branch draws the dialer state.
        if (DataSpec.isCalculatorThemeApplied(this.parent.activity)) {
            this.parent.activity.dialerVaultImage.setImageResource(R.drawable.dialer_white);
            this.parent.activity.calcVaultImage.setImageResource(R.drawable.calc_white_press);
            this.parent.activity.hintText.setText(this.parent.activity.getResources().getString(R.string.forget_password_info_calc));
        } else {
            this.parent.activity.dialerVaultImage.setImageResource(R.drawable.dialer_white_press);
            this.parent.activity.calcVaultImage.setImageResource(R.drawable.calc_white);
            this.parent.activity.hintText.setText(this.parent.activity.getResources().getString(R.string.forget_password_info_dialer));
        }
        Toast.makeText(this.parent.activity, "Calculator Vault theme applied successfully!", Toast.LENGTH_SHORT).show();
        // Switch the launcher alias to the calculator entry and disable the dialer one
        List<String> aliasStringList = new ArrayList<>();
        // The list names the aliases to switch off, while activeName names the single launcher
        // entry to switch on.
        aliasStringList.add("welnetor.dialer.vault.hide.photos.videos.MainLauncher");
        new AppIconNameChanger.Builder(this.parent.activity).activeName("welnetor.dialer.vault.hide.photos.videos.MainLauncherCalc").disableNames(aliasStringList).packageName("welnetor.dialer.vault.hide.photos.videos").build().setNow();
        // Shows how the calculator lock opens the vault ('%').
        HomeActivity.showCalculatorLockInstruction(this.parent.activity);
    }
}
