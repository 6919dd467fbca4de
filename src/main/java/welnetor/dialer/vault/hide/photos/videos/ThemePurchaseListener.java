/*
 * Dialog callback that starts buying the calculator vault theme. It dismisses the dialog first,
 * then checks for the in-app billing service and for one-time purchase support. When both pass, it
 * starts the calculator_vault_theme purchase through the home activity's billingHelper, and each
 * failed check shows its own toast. Unlike the remove-ads button, it sets no purchase index.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;
import com.anjlab.android.iab.v3.BillingProcessor;
import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class ThemePurchaseListener implements PrettyDialogCallback {


    private HomeActivity activity;
    private PrettyDialog dialog;

    ThemePurchaseListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        if (BillingProcessor.isIabServiceAvailable(this.activity)) {
            if (this.activity.billingHelper.isOneTimePurchaseSupported()) {
                this.activity.billingHelper.purchase(this.activity, "welnetor.dialer.vault.hide.photos.videos.calculator_vault_theme");
            } else {
                Toast.makeText(this.activity, "Purchase is not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity, "Play Market is unavailable on your device", Toast.LENGTH_SHORT).show();
        }
    }
}
