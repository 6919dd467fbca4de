/*
 * Settings screen for hiding the launcher icon. It shows a blinking hint with the icon and name
 * that match the applied theme, Calculator or Dialer, and a switch that reflects the hideappicon
 * flag in the DialerVault shared preferences. Toggle, switch and try-now listeners each receive
 * this activity. As on the other settings screens, an accelerometer listener is registered in
 * onResume and removed in onStop when face-down is enabled and a sensor exists.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.util.List;

public class HideAppIconActivity extends AppCompatActivity {

    boolean faceUpSeen = false;

    private RelativeLayout switchLayout;
    private RelativeLayout hintLayout;
    private Button trynowButton;

    private GummyButton backButton;

    private TextView appNameText;
    private ImageView iconImage;

    /**
     * One instance per activity, shared by the registration in onResume and the removal in onStop.
     */
    private SensorEventListener sensorListener = new HideAppIconSensorListener(this);

    SwitchCompat hideIconSwitch;
    TextView hideIconStatus;

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasSensor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features are set before super.onCreate and setContentView, since they must be
        // requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_app_icon);

        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // adding ad to the view
        MyApplication.getInstance().loadBannerAd(adView);

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new HideAppIconCloseListener(this));

        // View initializations
        appNameText = (TextView) findViewById(R.id.tvName);
        iconImage = (ImageView) findViewById(R.id.ic_vaultdroid_hint_hideicon);

        if (DataSpec.isCalculatorThemeApplied(this)) {
            // Android 7.0 (API 24, N) and later get the round launcher icon; older versions get
            // the square one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                iconImage.setImageResource(R.mipmap.ic_launcher_round_calc);
            }
            else {
                iconImage.setImageResource(R.mipmap.ic_launcher_calc);
            }
            // The name shown matches the theme checked above; the other branch shows Dialer with
            // the dialer icons.
            appNameText.setText("Calculator");
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                iconImage.setImageResource(R.mipmap.ic_launcher_round_dialer);
            }
            else {
                iconImage.setImageResource(R.mipmap.ic_launcher_dialer);
            }
            appNameText.setText("Dialer");
        }


        switchLayout = (RelativeLayout) findViewById(R.id.btn_hideicon_switch);
        hintLayout = (RelativeLayout) findViewById(R.id.lout_vaultdroid_hint_hideicon);
        hideIconSwitch = (SwitchCompat) findViewById(R.id.switch_hideicon);
        hideIconStatus = (TextView) findViewById(R.id.txt_hideicon);
        trynowButton = (Button) findViewById(R.id.btn_trynow_managespace);

        // Blink animation on the hint layout
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        // The blink animation is loaded from the anim resource and started once here on the hint
        // layout.
        hintLayout.startAnimation(blinkAnimation);


        // Sensor initializations
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Takes the first accelerometer; with none, hasSensor stays false and the lifecycle hooks
        // never touch the sensor.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (deviceSensors.size() > 0){
            hasSensor = true;
            sensor = deviceSensors.get(0);
        }
        else {
            hasSensor = false;
        }

        // sets the status
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("DialerVault", Context.MODE_PRIVATE);

        // Read straight from the DialerVault preferences file under key hideappicon; a missing key
        // counts as false, so a fresh install shows Disabled.
        if (sharedPreferences.getBoolean("hideappicon", false)) {
            // The state is set before the change listener is attached below, so this setChecked
            // triggers no callback.
            hideIconSwitch.setChecked(true);
            hideIconStatus.setText("Enabled");
        } else {
            hideIconSwitch.setChecked(false);
            hideIconStatus.setText("Disabled");
        }

        // Handle switch button click events
        hideIconSwitch.setOnCheckedChangeListener(new HideAppIconSwitchListener(this));

        // Handle hide icon button click events
        switchLayout.setOnClickListener(new HideAppIconToggleListener(this));

        // The try-now button gets its own listener that also receives this activity.
        trynowButton.setOnClickListener(new TryNowListener(this));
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

        // Registers only when face-down is enabled and a sensor exists.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same condition as onResume, so the listener is removed only where it was added.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }
}
