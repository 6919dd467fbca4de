/*
 * Face-down gesture inside the vault screen. Each sensor event's z value either arms the gesture
 * (z of zero or more) or, once armed and with the option enabled, fires it at -8 or below. Firing
 * opens DialerMainActivity as the only activity in a new task and finishes VaultActivity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class VaultSensorListener implements SensorEventListener {
    private VaultActivity activity;

    VaultSensorListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float value = event.values[2];

        Log.i("z_value", String.valueOf(value));

        // A face-up reading must come first, so a device lying face-down when the screen opens
        // does not leave at once.
        if (value >= 0.0F) {
            activity.faceUpSeen = true;
        } else if (value <= -8.0F && DataSpec.isFaceDownEnabled(activity.getApplicationContext()) && activity.faceUpSeen) {
            // The gesture is reset before leaving, so a run of face-down readings cannot fire it
            // again.
            activity.faceUpSeen = false;
            Intent intent = new Intent(activity.getApplicationContext(), DialerMainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the vault screens from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
