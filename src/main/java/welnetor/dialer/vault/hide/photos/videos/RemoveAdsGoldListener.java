package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;
import com.gummybutton.GummyButton;

final class RemoveAdsGoldListener implements GummyButton.OnClickListener {
    private RemoveAdsActivity activity;

    RemoveAdsGoldListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (com.c.a.a.a.c_2.a(activity)) {
            if (activity.billingHelper.f()) {
                activity.purchasedIndex = 2;
                activity.billingHelper.a(activity, "welnetor.dialer.vault.hide.photos.videos.remove_ads_gold");
            } else {
                Toast.makeText(activity, "Purchase is not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Play Market is unavailable on your device", Toast.LENGTH_SHORT).show();
        }
    }
}
