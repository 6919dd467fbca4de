/*
 * Starts the platinum remove-ads purchase after the same two checks as the other tiers: the
 * billing service must be available and one-time purchases supported. Otherwise a toast explains
 * which check failed.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.gummybutton.GummyButton;

final class RemoveAdsPlatinumListener implements GummyButton.OnClickListener {
    private RemoveAdsActivity activity;

    RemoveAdsPlatinumListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (BillingProcessor.isIabServiceAvailable(activity)) {
            if (activity.billingHelper.isOneTimePurchaseSupported()) {
                // The value 3 marks the platinum tier and is stored before the billing helper
                // starts the purchase, so the activity already holds it when that flow runs.
                activity.purchasedIndex = 3;
                activity.billingHelper.purchase(activity, "welnetor.dialer.vault.hide.photos.videos.remove_ads_platinum");
            } else {
                Toast.makeText(activity, "Purchase is not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Play Market is unavailable on your device", Toast.LENGTH_SHORT).show();
        }
    }
}
