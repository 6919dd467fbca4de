/*
 * Applies the fake PIN switch's new state. Enabled shows the set-PIN and view-data layouts and
 * saves true. Disabled hides both layouts and saves false.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.view.View;
import android.widget.CompoundButton;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class FakePinSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private FakePINActivity activity;

    FakePinSwitchListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // GONE, not INVISIBLE, is used when hiding, so the two rows take up no space while the
        // feature is off.
        if (isChecked)
        {
            activity.fakePinStatus.setText("Enabled");
            activity.setPinLayout.setVisibility(View.VISIBLE);
            activity.viewDataLayout.setVisibility(View.VISIBLE);



            DataSpec.setFakePin(activity.getApplicationContext(), true);
        }
        else
        {
            activity.fakePinStatus.setText("Disabled");
            activity.setPinLayout.setVisibility(View.GONE);
            activity.viewDataLayout.setVisibility(View.GONE);

            DataSpec.setFakePin(activity.getApplicationContext(), false);
        }
    }
}
