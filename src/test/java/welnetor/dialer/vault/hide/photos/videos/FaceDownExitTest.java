/*
 * Checks that flipping the phone over, face up and then face down, makes each of four vault
 * screens start DialerMainActivity in a cleared new task and finish itself. It also checks that
 * nothing starts once the facedown preference is false. The test registers a shadow accelerometer,
 * grants the contact permissions and puts one image in the vault. turnOver then builds each screen
 * and feeds it the two sensor readings.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FaceDownExitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    /**
     * The same Sensor object is registered with the shadow SensorManager and stamped on every
     * event, so listeners registered for this accelerometer receive the readings.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private ActivityController<? extends Activity> turnOver(Class<? extends Activity> screen) {
        // Every screen gets the same intent carrying Type=Image, and setup() takes it through
        // create, start and resume, so any sensor listener is registered before the events arrive.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("Type", "Image")).setup();
        // Sends z = 9.8 and then z = -9.8. Gravity along the screen normal changes sign, so the
        // phone reads face up first and face down second.
        for (float z : new float[]{9.8f, -9.8f})
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
        return controller;
    }

    @Test
    public void turningThePhoneFaceDownLeavesEveryVaultScreenForTheLockScreen() throws Exception {
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        File images = new File(context.getFilesDir(), "DialerVault/images");
        images.mkdirs();
        // One file in DialerVault/images gives the image screens something to load when they are
        // built with Type=Image.
        new File(images, "a.jpg").createNewFile();

        for (Class<? extends Activity> screen : new Class[]{HomeActivity.class, VaultActivity.class, ImageViewActivity.class, ContactVaultActivity.class}) {
            ActivityController<? extends Activity> controller = turnOver(screen);
            Activity activity = controller.get();
            // The lock screen is not launched by Robolectric; the started intent is only recorded,
            // and here it is read back and checked.
            Intent lock = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getName(), DialerMainActivity.class.getName(), lock.getComponent().getClassName());
            // the vault screens must leave the task, not stay under the lock screen
            assertEquals(screen.getName(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    lock.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            assertTrue(activity.isFinishing());
            // Moves the finished screen out of the resumed state before the next screen is built
            // and flipped.
            controller.pause().stop();
        }

        // commit() writes the preference synchronously, so the next screen sees facedown=false
        // while it is being set up.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("facedown", false).commit();
        // The same flip on a fresh VaultActivity must start nothing once the preference is off.
        assertNull(shadowOf(turnOver(VaultActivity.class).get()).getNextStartedActivity());
    }
}
