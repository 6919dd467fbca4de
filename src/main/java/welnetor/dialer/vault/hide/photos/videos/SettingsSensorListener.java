/*
 * Face-down gesture while SettingsActivity is open. The z value of each event updates the
 * activity's faceUpSeen flag. A flip from face-up to a z of -8 or below, with the option enabled
 * in DataSpec, replaces the task with DialerMainActivity and closes settings.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class SettingsSensorListener implements SensorEventListener {
    private SettingsActivity activity;

    SettingsSensorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float zValue = sensorEvent.values[2];
        Log.i("z_value", String.valueOf(zValue));
        // Zero or positive z means the screen faces up, which arms the gesture.
        if (zValue >= 0) {
            activity.faceUpSeen = true;
        } else {
            // Readings between 0 and -8, such as -4, neither arm nor fire the gesture.
            if (zValue <= -8 && DataSpec.isFaceDownEnabled(activity.getApplicationContext())) {

                if (activity.faceUpSeen) {
                    // The flag is cleared before switching, so repeated face-down readings cannot
                    // start the dialer twice.
                    activity.faceUpSeen = false;
                    Intent intent = new Intent(activity.getApplicationContext(), DialerMainActivity.class);
                    // Clearing the task leaves only DialerMainActivity, so the settings and vault
                    // screens are gone from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }
        }
    }

}
