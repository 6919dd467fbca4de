/*
 * Hosts the lock screen preference fragment in content_frame and opens nested preference screens
 * as new fragment instances on the back stack. onCreate adds the fragment only on a fresh start,
 * because after recreation the fragment manager restores it. It also loads a banner ad and wires
 * the back button. Between onResume and onStop it registers an accelerometer listener when
 * face-down is enabled and a sensor exists.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.util.List;

/**
 * Silences lint's NewApi check for the whole class.
 */
@SuppressLint("NewApi")
public class LockscreenSettingsActivity extends AppCompatActivity implements PreferenceFragment.OnPreferenceStartFragmentCallback {
    boolean faceUpSeen = false;

    private GummyButton backButton;

    private SensorEventListener sensorListener = new LockscreenSensorListener(this);

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features are requested before super.onCreate and setContentView, as they must be
        // set before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen_settings);

        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // adding ad to the view
        MyApplication.getInstance().loadBannerAd(adView);

        backButton = (GummyButton) findViewById(R.id.iv_back);
        // The back button's action is a callback built from this activity.
        backButton.setAction(new FinishActivityCallback(this));

        // Sensor initializations
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Takes the first accelerometer; with none, hasSensor is false and registration is skipped
        // in onResume and onStop.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (deviceSensors.size() > 0){
            hasSensor = true;
            sensor = deviceSensors.get(0);
        }
        else {
            hasSensor = false;
        }

        // Only on a fresh start; after recreation savedInstanceState is non-null and the fragment
        // manager restores the fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            // Reuses a fragment already registered under the tag, otherwise creates a new one.
            Fragment lockscreenSettingsFragment = getFragmentManager().findFragmentByTag("my_lockscreen_preference_fragment");
            if (lockscreenSettingsFragment == null) {
                lockscreenSettingsFragment = new LockscreenSettingsFragment();
            }

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // replace swaps out whatever is in content_frame and tags the new fragment, so the
            // lookup above can find it.
            ft.replace(R.id.content_frame, lockscreenSettingsFragment, "my_lockscreen_preference_fragment");
            ft.commit();
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        PreferenceFragment lockscreenSettingsFragment = new LockscreenSettingsFragment();
        Bundle args = new Bundle();
        // The key is passed under the argument name used by the support preference library for a
        // screen's root; a preference with key K yields a screen rooted at K.
        args.putString("android.support.v7.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", pref.getKey());
        lockscreenSettingsFragment.setArguments(args);
        ft.replace(R.id.content_frame, lockscreenSettingsFragment, pref.getKey());
        // The back-stack entry is named by the preference key, so pressing Back returns to the
        // previous preference screen.
        ft.addToBackStack(pref.getKey());
        ft.commit();

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers only when face-down is enabled and a sensor was found in onCreate.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same condition as onResume, so removal matches the earlier registration.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }
}
