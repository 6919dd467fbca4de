package welnetor.dialer.vault.hide.photos.videos;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;
import welnetor.dialer.vault.hide.photos.videos.settings.RateAppClickListener;

/**
 * Closes the rate dialog and opens the app's page in the store, or on the web without a store app.
 */
final class RateNowListener implements PrettyDialogCallback {
    private HomeActivity activity;
    private PrettyDialog dialog;

    RateNowListener(HomeActivity activity, PrettyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
        RateAppClickListener.openStorePage(this.activity);
    }
}
