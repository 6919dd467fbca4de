package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;
import com.gummybutton.GummyButton;

final class RemoveAdsDiamondListener implements GummyButton.OnClickListener {
    private RemoveAdsActivity activity;

    RemoveAdsDiamondListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        if (com.c.a.a.a.c_2.a(activity)) {
            if (activity.billingHelper.f()) {
                activity.purchasedIndex = 4;
                activity.billingHelper.a(activity, "welnetor.dialer.vault.hide.photos.videos.remove_ads_diamond");
            } else {
                Toast.makeText(activity, "Purchase is not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Play Market is unavailable on your device", Toast.LENGTH_SHORT).show();
        }
    }
}
