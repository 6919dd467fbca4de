/*
 * Home screen click handler that opens the break-in alert screen and then stores a break-in count
 * of zero, so the count is cleared as soon as the user goes to look at the alerts.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.settings.BreakInAlertActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class BreakInAlertClickListener implements View.OnClickListener {

    private HomeActivity activity;

    BreakInAlertClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, BreakInAlertActivity.class));
        DataSpec.setBreakInCount(this.activity.getApplicationContext(), 0);
    }
}
