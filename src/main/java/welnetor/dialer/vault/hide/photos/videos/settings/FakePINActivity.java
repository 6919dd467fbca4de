/*
 * Settings screen for the fake PIN feature. It shows whether the feature is on and, only while it
 * is on, shows the rows for setting the fake PIN and for viewing its data. onCreate reads the
 * stored flag and the stored fake passcode to set the switch, status text, row visibility and the
 * Set or Change label. It then attaches listeners that each receive this activity. Between
 * onResume and onStop an accelerometer listener runs when face-down is enabled and a sensor
 * exists.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.util.List;

public class FakePINActivity extends AppCompatActivity {
    boolean faceUpSeen = false;

    private RelativeLayout switchLayout;
    RelativeLayout setPinLayout;
    RelativeLayout viewDataLayout;
    TextView fakePinStatus;

    private GummyButton backButton;
    private TextView setPinText;

    /**
     * One instance per activity, registered in onResume and removed in onStop under the same
     * condition.
     */
    private SensorEventListener sensorListener = new FakePinSensorListener(this);

    SwitchCompat fakePinSwitch;

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasSensor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features are requested before super.onCreate and setContentView, as they must be
        // set before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_pin);

        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // adding ad to the view
        MyApplication.getInstance().loadBannerAd(adView);

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new FakePinCloseListener(this));

        // View initializations
        switchLayout = (RelativeLayout) findViewById(R.id.btn_fakepin_switch);
        setPinLayout = (RelativeLayout) findViewById(R.id.btn_set_fakepin);
        viewDataLayout = (RelativeLayout) findViewById(R.id.btn_view_fakepin_data);
        fakePinSwitch = (SwitchCompat) findViewById(R.id.switch_fakepin);
        fakePinStatus = (TextView) findViewById(R.id.txt_fakepin);
        setPinText = (TextView) findViewById(R.id.txt_set_fakepin);

        // Sensor initializations
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Takes the first accelerometer; with none, hasSensor is false and sensor stays null, and
        // both lifecycle hooks skip it.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (deviceSensors.size() > 0){
            hasSensor = true;
            sensor = deviceSensors.get(0);
        }
        else {
            hasSensor = false;
        }

        // sets the status
        if (DataSpec.isFakePin(getApplicationContext())) {
            // The switch is set before its listener is attached further down, so restoring the
            // state here fires no change callback.
            fakePinSwitch.setChecked(true);
            fakePinStatus.setText("Enabled");

            // set the visibility of layouts
            setPinLayout.setVisibility(View.VISIBLE);
            viewDataLayout.setVisibility(View.VISIBLE);
        }
        else {
            fakePinSwitch.setChecked(false);
            fakePinStatus.setText("Disabled");

            // set the visibility of layouts
            setPinLayout.setVisibility(View.GONE);
            // GONE rather than INVISIBLE, so the rows take no space while the feature is off.
            viewDataLayout.setVisibility(View.GONE);
        }

        // A non-null stored fake passcode means one was already set, so the label offers Change;
        // null offers Set.
        if(DataSpec.getFakePasscode(getApplicationContext()) != null) {
            setPinText.setText("Change Fake PIN");
        }
        else {
            setPinText.setText("Set Fake PIN");
        }

        // Handle switch button click events
        fakePinSwitch.setOnCheckedChangeListener(new FakePinSwitchListener(this));

        // Handle FakePIN button click events
        switchLayout.setOnClickListener(new FakePinToggleListener(this));

        // Both extra rows are wired even while hidden; a GONE view gets no taps until it is made
        // visible.
        setPinLayout.setOnClickListener(new FakePinChangePasscodeListener(this));

        viewDataLayout.setOnClickListener(new FakePinHomeListener(this));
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
    protected void onResume() {
        super.onResume();

        // Registers only when face-down is enabled and a sensor was found.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same condition as onResume, so removal matches registration.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }
}
