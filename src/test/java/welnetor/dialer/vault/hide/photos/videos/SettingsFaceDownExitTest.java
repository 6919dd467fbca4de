/*
 * Checks the face-down exit on the settings screens. Each of nine screens must ignore a face-down
 * reading that did not follow a face-up one. Face up followed by face down must start
 * DialerMainActivity in a cleared new task and finish the screen, and no sensor listener may
 * remain after destroy. The other tests check that with facedown set to false no screen registers
 * a listener, and that switching the setting off on the settings screen still lets its listener go
 * when the screen stops.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import welnetor.dialer.vault.hide.photos.videos.settings.*;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsFaceDownExitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * Shared by tilt and by the listener checks, and assigned for each test in addAccelerometer.
     */
    private ShadowSensorManager sensors;

    @Before
    public void addAccelerometer() {
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
    }

    private void tilt(float z) {
        // Sends one accelerometer reading with only z set: about +9.8 means face up and a negative
        // value means face down.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
    }

    @Test
    public void turningThePhoneFaceDownAfterFaceUpReturnsToTheDialer() throws Exception {
        File breakIn = new File(context.getFilesDir(), "DialerVault/breakin");
        breakIn.mkdirs();
        // A break-in image file gives the break-in list and viewer screens something to show.
        new File(breakIn, "2026-12-01 08:15:30_breakin.jpg").createNewFile();
        for (Class<? extends Activity> screen : new Class[]{SettingsActivity.class, SecurityQuestionActivity.class,
                ForgetPasscodeActivity.class, LockscreenSettingsActivity.class, BreakInAlertActivity.class,
                BreakInImageViewActivity.class, FakePINActivity.class, HideAppIconActivity.class,
                UninstallProtectionActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            tilt(-9.5f); // face down without first being face up does nothing
            // A second, shallower reading of -5 also starts nothing.
            tilt(-5f);
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Face up at 9.8 followed by face down at -9.5 is the sequence that triggers the exit.
            tilt(9.8f);
            tilt(-9.5f);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getName(), DialerMainActivity.class.getName(), next.getComponent().getClassName());
            // the settings screens leave the task, not stay under the lock screen
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            assertTrue(activity.isFinishing());
            // After running the lifecycle through to destroy, the shadow manager must hold no
            // listeners, so each finished screen releases its own listener.
            controller.pause().stop().destroy();
            assertTrue(sensors.getListeners().isEmpty());
        }
    }

    @Test
    public void withTheSettingOffNoScreenListens() {
        // With facedown false, setting up three screens registers no listener at all.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("facedown", false).commit();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Robolectric.buildActivity(ForgetPasscodeActivity.class).setup();
        Robolectric.buildActivity(SecurityQuestionActivity.class).setup();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void switchingTheSettingOffOnTheSettingsScreenStillStopsListeningWhenItCloses() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // With the default setting the settings screen has registered a listener while it is
        // resumed.
        assertFalse(sensors.getListeners().isEmpty());
        // tapRow from SettingsFragmentTest toggles the facedown row, and the flag then reads
        // false. Stopping the screen must still unregister the listener that was registered before
        // the toggle.
        SettingsFragmentTest.tapRow(controller.get(), "facedown");
        assertFalse(DataSpec.isFaceDownEnabled(context));
        controller.pause().stop();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
