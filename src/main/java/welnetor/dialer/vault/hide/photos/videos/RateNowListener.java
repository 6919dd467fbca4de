package welnetor.dialer.vault.hide.photos.videos;

import welnetor.dialer.vault.hide.photos.videos.settings.RateAppClickListener;

/**
 * Closes the rate dialog and opens the app's page in the store, or on the web without a store app.
 */
final class RateNowListener implements c.a.a.g {
    private HomeActivity activity;
    private c.a.a.a_2 dialog;

    RateNowListener(HomeActivity activity, c.a.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        this.dialog.dismiss();
        RateAppClickListener.openStorePage(this.activity);
    }
}
