/*
 * Settings screen for break-in alerts that lists the files in the app-private DialerVault/breakin
 * folder and lets the user toggle the alert feature. onCreate builds a full-screen layout, loads a
 * banner ad, reads the folder, binds the list adapter and shows either the list or an empty-state
 * layout. It then mirrors the stored enabled flag in the switch and status text. onResume rereads
 * the folder and rebuilds the adapter, so changes made while the screen was away show up on
 * return. Between onResume and onStop an accelerometer listener runs if face-down is enabled and
 * the device has that sensor.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.gallery.BreakInAlertAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.io.File;
import java.util.List;

public class BreakInAlertActivity extends AppCompatActivity {

    // Break In variables
    BreakInAlertAdapter adapter;
    RelativeLayout noFilesLayout;
    boolean faceUpSeen = false;


    /**
     * One listener instance per activity, holding a reference back to it; the same object is
     * registered in onResume and removed in onStop.
     */
    private SensorEventListener sensorListener = new BreakInAlertSensorListener(this);

    private GummyButton backButton;
    ListView listView;
    TextView statusText;

    GummyButton deleteButton;

    File breakInDir;
    File[] files;

    private RelativeLayout switchLayout;
    SwitchCompat alertSwitch;

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasSensor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so the title bar and
        // full-screen flags are applied ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert);

        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // adding ad to the view
        MyApplication.getInstance().loadBannerAd(adView);

        backButton = (GummyButton) findViewById(R.id.iv_back);
        deleteButton = (GummyButton) findViewById(R.id.iv_delete);

        // Resolves to <internal files dir>/DialerVault/breakin; listFiles gives no guaranteed
        // order, so list positions only hold until the folder is read again.
        breakInDir = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
        files = breakInDir.listFiles();

        // The delete button shows only when at least one file exists; with 0 files it is GONE and
        // takes no layout space.
        if (files.length > 0) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        else {
            deleteButton.setVisibility(View.GONE);
        }

        backButton.setAction(new BreakInAlertCloseListener(this));
        // Both button actions receive this activity; the delete button is wired to a refresh
        // listener.
        deleteButton.setAction(new BreakInAlertRefreshListener(this));

        // View initializations
        switchLayout = (RelativeLayout) findViewById(R.id.btn_breakinalert_switch);
        alertSwitch = (SwitchCompat) findViewById(R.id.switch_breakinalert);
        statusText = (TextView) findViewById(R.id.txt_breakinalert);

        listView = (ListView)findViewById(R.id.list_breakin);

        noFilesLayout = (RelativeLayout) findViewById(R.id.lout_no_files);

        // Sensor initializations
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The first accelerometer reported is used; with none, hasSensor stays false and the
        // resume and stop hooks skip registration.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (deviceSensors.size() > 0){
            hasSensor = true;
            sensor = deviceSensors.get(0);
        }
        else {
            hasSensor = false;
        }

        // The adapter and the empty-state check below use this listing of the folder.
        breakInDir = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
        files = breakInDir.listFiles();

        adapter = new BreakInAlertAdapter(this, files);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BreakInItemClickListener(this));

        // Exactly one of the list and the empty-state layout is visible; the empty layout shows
        // only when the array has zero entries.
        if (files.length > 0)
            noFilesLayout.setVisibility(View.GONE);
        else
            noFilesLayout.setVisibility(View.VISIBLE);

        // sets the status
        if (DataSpec.isBreakInAlertEnabled(getApplicationContext())) {
            // The switch is set before its change listener is attached below, so this initial
            // setChecked fires no callback.
            alertSwitch.setChecked(true);
            statusText.setText("Enabled");
        } else {
            alertSwitch.setChecked(false);
            statusText.setText("Disabled");
        }

        // Handle switch button click events
        alertSwitch.setOnCheckedChangeListener(new BreakInAlertSwitchListener(this));

        // Handle BreakIn Alert button click events
        switchLayout.setOnClickListener(new BreakInAlertToggleListener(this));
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Passes view inflation straight to the default implementation.
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();

        breakInDir = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
        files = breakInDir.listFiles();
        // A new adapter is built instead of updating the old one, so the list matches the folder
        // as it is after returning to the screen.
        adapter = new BreakInAlertAdapter(this, files);
        listView.setAdapter(adapter);

        if (files.length > 0)
            noFilesLayout.setVisibility(View.GONE);
        else
            noFilesLayout.setVisibility(View.VISIBLE);

        // Registers only when face-down is enabled and a sensor exists; SENSOR_DELAY_NORMAL is the
        // least frequent of the standard delays.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Uses the same condition as onResume, so the listener is removed under the same
        // circumstances it was added.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }
}
