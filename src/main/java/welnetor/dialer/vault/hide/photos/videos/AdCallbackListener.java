package welnetor.dialer.vault.hide.photos.videos;

/**
 * Asks MyApplication to set up its interstitial ads again.
 */
final class AdCallbackListener implements com.facebook.ads.b_2{


    private MyApplication application;

    AdCallbackListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void a() {
        this.application.initInterstitialAds();
    }
}
