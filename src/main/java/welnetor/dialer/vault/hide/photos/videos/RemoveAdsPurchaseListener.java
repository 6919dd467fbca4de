/*
 * Buy button on the remove-ads screen. It checks that the in-app billing service exists on the
 * device and that one-time purchases are supported. If both pass, it sets purchasedIndex to 1 on
 * the activity and starts the purchase of the remove_ads_silver product. Each failed check ends
 * with its own toast and no purchase.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.gummybutton.GummyButton;

final class RemoveAdsPurchaseListener implements GummyButton.OnClickListener{


    private RemoveAdsActivity activity;

    RemoveAdsPurchaseListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (BillingProcessor.isIabServiceAvailable(this.activity)) {
            if (this.activity.billingHelper.isOneTimePurchaseSupported()) {
                this.activity.purchasedIndex = 1;
                this.activity.billingHelper.purchase(this.activity, "welnetor.dialer.vault.hide.photos.videos.remove_ads_silver");
                return;
            }
            Toast.makeText(this.activity, "Purchase is not supported", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, "Play Market is unavailable on your device", Toast.LENGTH_SHORT).show();
    }
}
