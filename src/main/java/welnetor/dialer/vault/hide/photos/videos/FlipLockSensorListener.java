/*
 * Sensor listener for the home screen that sends the user back to the dialer lock when the phone
 * is turned face down. Any z reading of 0 or more sets the activity's faceUpSeen field. A later
 * reading of -8 or less, with the face-down option on, starts DialerMainActivity and finishes the
 * home screen.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class FlipLockSensorListener implements SensorEventListener{

    private HomeActivity activity;

    FlipLockSensorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Turning the phone face down returns to the dialer lock screen
    @Override
    public final void onSensorChanged(SensorEvent event) {
        float z_value = event.values[2];
        Log.i("z_value", String.valueOf(z_value));
        if (z_value >= 0) {
            this.activity.faceUpSeen = true;
        } else if (z_value <= -8 && DataSpec.isFaceDownEnabled(this.activity.getApplicationContext())) {
            // Clearing faceUpSeen makes one flip fire only once: -9.5 after 0.3 triggers, but a
            // following -9.6 does nothing until z returns to 0 or above.
            if (this.activity.faceUpSeen) {
                this.activity.faceUpSeen = false;
                Intent intent = new Intent(this.activity.getApplicationContext(), DialerMainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK drops the vault screens from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
    }
}
