/*
 * Gives LockscreenSettingsActivity the same flip gesture. Each reading's third value is logged,
 * and a non-negative value sets the activity's faceUpSeen flag. A value at or below -8 opens
 * DialerMainActivity and finishes the activity, but only after an earlier non-negative reading and
 * while DataSpec's face-down setting is on. Readings between -8 and 0 change nothing.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class LockscreenSensorListener implements SensorEventListener {
    private LockscreenSettingsActivity activity;

    LockscreenSensorListener(LockscreenSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float zValue = sensorEvent.values[2];
        Log.i("z_value", String.valueOf(zValue));
        if (zValue >= 0.0f) {
            this.activity.faceUpSeen = true;
        } else if (zValue <= -8.0f && DataSpec.isFaceDownEnabled(this.activity.getApplicationContext()) && this.activity.faceUpSeen) {
            // Clearing the flag means another launch needs a fresh face-up reading first: 2.0 then
            // -9.1 fires, but a following -9.3 does not.
            this.activity.faceUpSeen = false;
            Intent intent = new Intent(this.activity.getApplicationContext(), DialerMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK makes the dialer replace the current task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
