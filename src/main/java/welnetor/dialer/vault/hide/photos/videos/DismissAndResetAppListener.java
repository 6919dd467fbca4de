package welnetor.dialer.vault.hide.photos.videos;

/**
 * Dismisses the dialog, then asks MyApplication to show an interstitial ad.
 */
final class DismissAndResetAppListener implements c.a.a.g {

    private HomeActivity activity;
    private c.a.a.a_2 dialog;

    DismissAndResetAppListener(HomeActivity activity, c.a.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        MyApplication.getInstance().showInterstitialAd();
    }
}
