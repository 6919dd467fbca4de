package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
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

import welnetor.dialer.vault.hide.photos.videos.settings.UninstallProtectionActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFaceDownExitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;

    @Before
    public void addAccelerometer() {
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
    }

    private void tilt(float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
    }

    @Test
    public void turningThePhoneFaceDownAfterFaceUpReturnsToTheDialer() {
        for (Class<? extends Activity> screen : new Class[]{SettingsActivity.class,
                ForgetPasscodeActivity.class, UninstallProtectionActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            tilt(-9.5f); // face down without first being face up does nothing
            tilt(-5f);
            assertNull(shadowOf(activity).getNextStartedActivity());
            tilt(9.8f);
            tilt(-9.5f);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            assertTrue(sensors.getListeners().isEmpty());
        }
    }

    @Test
    public void withTheSettingOffNoScreenListens() {
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("facedown", false).commit();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Robolectric.buildActivity(ForgetPasscodeActivity.class).setup();
        Robolectric.buildActivity(SecurityQuestionActivity.class).setup();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
