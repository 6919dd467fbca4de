/*
 * Watches the third sensor value on HideAppIconActivity and, after a face-up then face-down
 * gesture, replaces the app with the dialer disguise. The activity's faceUpSeen flag carries state
 * between readings: a reading of zero or more arms it. A reading at or below -8 fires only when
 * the flag is armed and DataSpec reports the face-down option enabled.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class HideAppIconSensorListener implements SensorEventListener {
    private HideAppIconActivity activity;

    HideAppIconSensorListener(HideAppIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float zValue = sensorEvent.values[2];
        Log.i("z_value", String.valueOf(zValue));
        if (zValue >= 0.0f) {
            this.activity.faceUpSeen = true;
        } else if (zValue <= -8.0f && DataSpec.isFaceDownEnabled(this.activity.getApplicationContext()) && this.activity.faceUpSeen) {
            // Disarming first stops further low readings from launching again before finish takes
            // effect.
            this.activity.faceUpSeen = false;
            Intent intent = new Intent(this.activity.getApplicationContext(), DialerMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK makes the dialer start on a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
