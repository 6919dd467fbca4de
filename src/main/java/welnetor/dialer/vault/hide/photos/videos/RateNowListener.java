package welnetor.dialer.vault.hide.photos.videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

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
        String packageName = this.activity.getPackageName();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
