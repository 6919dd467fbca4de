/*
 * Watches accelerometer readings on the forgotten-passcode screen and, after the phone has been
 * face up and is then turned fully face down, opens the dialer in a new task and closes this
 * screen. The activity's faceUpSeen flag arms the gesture between events.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class ForgetPasscodeSensorListener implements SensorEventListener {

    private ForgetPasscodeActivity activity;

    ForgetPasscodeSensorListener(ForgetPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // z is the screen-axis acceleration: about +9.8 face up, about -9.8 face down.
        float z_value = event.values[2];

        Intent i;
        Log.i("z_value", String.valueOf(z_value));
        // Any z of 0 or more arms; from -8 up to 0 is ignored; below -8 fires only if armed and
        // enabled, e.g. -9.5 after a face-up reading.
        if (z_value >= 0.0f) {

            this.activity.faceUpSeen = true;
        } else if (z_value > -8.0f) {
            // do nothing
        } else if (DataSpec.isFaceDownEnabled(this.activity.getApplicationContext()) && this.activity.faceUpSeen) {

            this.activity.faceUpSeen = false;
            i = new Intent(this.activity.getApplicationContext(), DialerMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK makes the dialer replace the whole task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(i);
            this.activity.finish();
        }
    }
}
