/*
 * Screen that turns uninstall protection on and off through a device administrator component,
 * MyDevicePolicyReceiver. The switch mirrors whether that component is an active admin. Checking
 * it opens an instruction dialog whose buttons lead either to the grant dialog or back to off, and
 * unchecking it removes the admin. Whenever an activity result comes back, the switch and status
 * text are reset from the live admin state. While face-down exit is enabled and an accelerometer
 * exists, a sensor listener that shares faceUpSeen is registered from onResume until onStop.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.receiver.MyDevicePolicyReceiver;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class UninstallProtectionActivity extends AppCompatActivity
{
    /**
     * Fields without private are read and written by the listeners in this package: the switch,
     * cancel, decline and sensor listeners.
     */
    TextView statusText;
    SwitchCompat protectionSwitch;
    ComponentName deviceAdmin;
    DevicePolicyManager devicePolicyManager;

    private GummyButton backButton;
    private RelativeLayout switchLayout;

    private Sensor accelerometer;
    private SensorManager sensorManager;
    private boolean hasSensor;
    /**
     * Built once with the activity, so the same object is registered and later unregistered.
     */
    private SensorEventListener sensorListener = new UninstallProtectionSensorListener(this);
    /**
     * Set by the sensor listener on a face-up reading and cleared when it acts on a face-down one.
     * It starts false, so a flip must begin face up.
     */
    boolean faceUpSeen = false;

    /*
      * Shows the device admin instructions dialog
      */
    static void showDeviceAdminDialog(UninstallProtectionActivity activity)
    {
        // The dialog is handed to both button callbacks so that each one can dismiss it.
        final PrettyDialog dialog = new PrettyDialog(activity);

        dialog.setTitle("Instruction");
        dialog.setMessage(activity.getResources().getString(R.string.device_admin_description));
        // Because the dialog is not cancelable, it closes only through Cancel or I Know, and both
        // of those callbacks dismiss it.
        dialog.setCancelable(Boolean.FALSE);
        dialog.addButton("Cancel", R.color.pdlg_color_white, R.color.pdlg_color_green, new DeviceAdminCancelListener(activity, dialog));
        dialog.addButton("I Know", R.color.pdlg_color_white, R.color.pdlg_color_green, new DeviceAdminInfoListener(activity, dialog));
        dialog.show();
    }

    private boolean isAdminActive()
    {
        // Needs devicePolicyManager and deviceAdmin, which onCreate sets up, so it must not be
        // called before onCreate has run.
        return devicePolicyManager.isAdminActive(deviceAdmin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The request and result codes are ignored. The switch follows whether the admin is active
        // right now; for example, if the request was refused, it shows Disabled.
        if (isAdminActive())
        {
            protectionSwitch.setChecked(true);
            statusText.setText("Enabled");
        }
        else
        {
            protectionSwitch.setChecked(false);
            statusText.setText("Disabled");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall_protection);

        // Fills the adView container in the layout with a banner ad.
        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new UninstallProtectionCloseListener(this));

        switchLayout = (RelativeLayout) findViewById(R.id.btn_uninstall_protection_switch);
        protectionSwitch = (SwitchCompat) findViewById(R.id.switch_uninstall_protection);
        statusText = (TextView) findViewById(R.id.txt_uninstall_protection);

        /*
          * Sensors
          */
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The first accelerometer is used. With none, hasSensor stays false and onResume never
        // registers the listener.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        if (deviceSensors.size() > 0)
        {
            hasSensor = true;
            accelerometer = deviceSensors.get(0);
        }
        else
        {
            hasSensor = false;
        }

        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        deviceAdmin = new ComponentName(this, MyDevicePolicyReceiver.class);

        // The initial state is set before the switch listener is attached below. That way, this
        // setChecked neither opens the dialog nor removes the admin.
        if (isAdminActive())
        {
            protectionSwitch.setChecked(true);
            statusText.setText("Enabled");
        }
        else
        {
            protectionSwitch.setChecked(false);
            statusText.setText("Disabled");
        }

        // Attached last, so every later change, whether from the user or from code, goes through
        // it.
        protectionSwitch.setOnCheckedChangeListener(new UninstallProtectionSwitchListener(this));
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
    {
        // Only defers to the superclass.
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The setting is read again on each resume, so a change made elsewhere takes effect the
        // next time this screen resumes.
        if(DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
        {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if(DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
        {
            // Registered in onResume and removed here under the same check. The listener therefore
            // runs from resume until the screen is no longer visible.
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
