/*
 * Hosts SettingsFragment in content_frame, below a banner ad and with a back button whose listener
 * is built with this activity. An accelerometer listener is registered in onResume when the
 * face-down setting is on and a sensor exists. onStop removes the listener whenever a sensor
 * exists.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.app.FragmentTransaction;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gummybutton.GummyButton;

import java.util.List;

import welnetor.dialer.vault.hide.photos.videos.settings.SettingsFragment;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

public class SettingsActivity extends AppCompatActivity {

    private GummyButton backButton;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private boolean hasSensor;

    /**
     * One listener instance serves both registering and unregistering; unregisterListener must
     * receive the same object that was registered.
     */
    private SensorEventListener sensorListener = new SettingsSensorListener(this);
    /**
     * Package-private flag that starts false.
     */
    boolean faceUpSeen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));
        backButton = (GummyButton)findViewById(R.id.iv_back);
        sensorManager 	= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The first accelerometer reported is used; with none, hasSensor stays false and the
        // sensor calls are skipped.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0) {
            hasSensor 		= true;
            accelerometer 	= sensors.get(0);
        } else {
            hasSensor = false;
        }

        backButton.setAction(new SettingsCancelListener(this));

        // replace removes any fragment already in content_frame before adding the new one. commit
        // schedules the change rather than running it at once.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, new SettingsFragment());
        fragmentTransaction.commit();
    }

    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered while in front and removed in onStop. The preference can be switched off on
        // this screen, so onStop removes the listener whatever it says now.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor) {
            sensorManager.registerListener(
                    sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (hasSensor) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
