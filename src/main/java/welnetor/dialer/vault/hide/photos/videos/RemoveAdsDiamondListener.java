package welnetor.dialer.vault.hide.photos.videos;

import android.widget.Toast;

final class RemoveAdsDiamondListener implements com.gummybutton.c_2 {
    private RemoveAdsActivity activity;

    RemoveAdsDiamondListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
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
