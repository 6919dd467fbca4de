/*
 * Home screen dialog callback that dismisses the dialog first and then asks the MyApplication
 * singleton to show its interstitial ad; those two calls are all it does.
 */
package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

final class DismissAndResetAppListener implements PrettyDialogCallback {

    private HomeActivity activity;
    private PrettyDialog dialog;

    DismissAndResetAppListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        MyApplication.getInstance().showInterstitialAd();
    }
}
