/*
 * Click handler for the break-in alert row. It reads alertSwitch's current state, flips it, and
 * writes the matching status text and stored setting itself.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class BreakInAlertToggleListener implements View.OnClickListener {

    private BreakInAlertActivity activity;

    BreakInAlertToggleListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // A switch that is already checked means this tap turns the alert off. An unchecked switch
        // means the tap turns it on.
        if(activity.alertSwitch.isChecked())
        {
            activity.alertSwitch.setChecked(false);
            activity.statusText.setText("Disabled");
            DataSpec.setBreakInAlert(activity.getApplicationContext(), false);
        }
        else
        {
            activity.alertSwitch.setChecked(true);
            activity.statusText.setText("Enabled");
            DataSpec.setBreakInAlert(activity.getApplicationContext(), true);
        }
    }
}
