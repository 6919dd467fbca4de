/*
 * Keeps the break-in alert status text and the stored break-in alert setting in step with the
 * switch's new checked state.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.widget.CompoundButton;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class BreakInAlertSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private BreakInAlertActivity activity;

    BreakInAlertSwitchListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // isChecked is the switch's new state: checked shows Enabled and saves true, unchecked
        // shows Disabled and saves false.
        if(isChecked)
        {
            activity.statusText.setText("Enabled");
            DataSpec.setBreakInAlert(activity.getApplicationContext(), true);
        }
        else
        {
            activity.statusText.setText("Disabled");
            DataSpec.setBreakInAlert(activity.getApplicationContext(), false);
        }
    }
}
