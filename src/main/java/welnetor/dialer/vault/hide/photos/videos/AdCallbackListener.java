/*
 * When an interstitial ad is dismissed, calls back into the application's initInterstitialAds so
 * its interstitial setup runs again.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.facebook.ads.InterstitialAdListener;

final class AdCallbackListener implements InterstitialAdListener{


    private MyApplication application;

    AdCallbackListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onInterstitialDismissed() {
        this.application.initInterstitialAds();
    }
}
