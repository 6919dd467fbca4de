/*
 * Click handler for the fake PIN row. It flips fakePinSwitch from its current state and applies
 * the same status text, layout visibility and stored setting that the switch listener applies for
 * that state.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class FakePinToggleListener implements View.OnClickListener {

    private FakePINActivity activity;

    FakePinToggleListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The current checked state picks the direction. Checked means this tap turns the fake PIN
        // off, and unchecked means it turns it on.
        if(activity.fakePinSwitch.isChecked())
        {
            activity.fakePinSwitch.setChecked(false);
            activity.fakePinStatus.setText("Disabled");
            activity.setPinLayout.setVisibility(View.GONE);
            activity.viewDataLayout.setVisibility(View.GONE);


            DataSpec.setFakePin(activity.getApplicationContext(), false);
        }
        else
        {
            activity.fakePinSwitch.setChecked(true);
            activity.fakePinStatus.setText("Enabled");
            activity.setPinLayout.setVisibility(View.VISIBLE);
            activity.viewDataLayout.setVisibility(View.VISIBLE);

            DataSpec.setFakePin(activity.getApplicationContext(), true);
        }
    }
}
