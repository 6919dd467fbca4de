/*
 * Turns the uninstall protection screen's accelerometer readings into a flip-to-leave gesture. A
 * face-up reading arms the activity's faceUpSeen flag. A later face-down reading opens the dialer
 * in a new task and finishes the screen.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class UninstallProtectionSensorListener implements SensorEventListener 
{

    private UninstallProtectionActivity activity;

    UninstallProtectionSensorListener(UninstallProtectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent)
    {

        // Index 2 is the axis out of the screen. It reads about +9.8 m/s² lying face up and about
        // -9.8 face down.
        float zValue = sensorEvent.values[2];

        Log.i("z_value", String.valueOf(zValue));


        // Zero or more counts as face up. The gap down to -8 is a dead band, so a reading of -4
        // neither arms nor fires.
        if (zValue >= 0)
        {
            activity.faceUpSeen = true;
        }
        else if (zValue <= -8)
        {
            // Clearing the flag before leaving stops repeated face-down events from launching the
            // dialer again.
            if (DataSpec.isFaceDownEnabled(activity.getApplicationContext()) && activity.faceUpSeen)
            {
                activity.faceUpSeen = false;

                Intent intent = new Intent(activity.getApplicationContext(), DialerMainActivity.class);
                // Clearing the task drops this screen and the ones beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
