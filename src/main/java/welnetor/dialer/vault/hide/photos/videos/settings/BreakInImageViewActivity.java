/*
 * Full-screen pager that shows the files of the app-private DialerVault/breakin folder one per
 * page, opening at the index passed in the CurrentPosition intent extra. The toolbar title shows
 * the one-based page over the total. A delete menu item removes the file at currentPosition,
 * rereads the folder and rebuilds the pager, or closes the screen when no files remain. A
 * page-change listener that receives this activity is attached in onCreate. Between onResume and
 * onStop an accelerometer listener runs when face-down is enabled and a sensor exists.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.gallery.ImagePagerAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import java.io.File;
import java.util.List;

public class BreakInImageViewActivity extends AppCompatActivity {
    int currentPosition = 0;
    boolean faceUpSeen = false;

    Toolbar toolbar;

    private ImagePagerAdapter pagerAdapter;
    private ViewPager pager;

    /**
     * Created once per activity with a reference back to it; the same instance is registered in
     * onResume and removed in onStop.
     */
    private SensorEventListener sensorListener = new BreakInImageViewSensorListener(this);

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasSensor;

    private File folder;
    File[] files;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature and full-screen flags are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);

        // get the current position from the previous activity
        currentPosition  = getIntent().getIntExtra("CurrentPosition", 0);

        // The folder is read again here, so the extra must be a valid index into this listing.
        folder = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
        files = folder.listFiles();

        // Title is one-based: currentPosition 0 with 3 files reads 1/3.
        getSupportActionBar().setTitle(String.valueOf(currentPosition + 1) + "/" + String.valueOf(files.length));

        pager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new ImagePagerAdapter(this, files);
        pager.setAdapter(pagerAdapter);
        // Selecting the page comes after setAdapter, since the pager has no pages before an
        // adapter is set.
        pager.setCurrentItem(currentPosition);

        // Sensor initializations
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (deviceSensors.size() > 0){
            hasSensor = true;
            sensor = deviceSensors.get(0);
        }
        else {
            hasSensor = false;
        }
        // The listener is added after the initial setCurrentItem, so it is not notified about the
        // opening page.
        pager.addOnPageChangeListener(new BreakInImageViewPageListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu_breakin, menu);
        // Returning true displays the inflated menu.
        return true;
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow closes this screen.
                finish();
                return true;

            case R.id.menu_delete:
                // Deletes the file under the current page; the folder is then reread so the array
                // reflects what is on disk.
                files[currentPosition].delete();

                folder = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin");
                files = folder.listFiles();

                // The position is kept, e.g. deleting the 2nd of 3 files leaves position 1 and the
                // title "2/2"; deleting the last page moves back to the new last one.
                if (files.length > 0){
                    currentPosition = Math.min(currentPosition, files.length - 1);
                    toolbar.setTitle(String.valueOf(currentPosition + 1) + "/" + String.valueOf(files.length));
                    // Existing page views are removed before a fresh adapter is set, so pages
                    // built from the old array are dropped.
                    pager.removeAllViews();

                    pagerAdapter = new ImagePagerAdapter(this, files);
                    pager.setAdapter(pagerAdapter);
                    pager.setCurrentItem(currentPosition);
                } else {
                    // With no files left there is nothing to page through, so the screen closes.
                    finish();
                }
                return true;

            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }}

    @Override
    protected void onResume() {
        super.onResume();

        // Registers only when face-down is enabled and an accelerometer was found in onCreate.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Mirrors the onResume condition so removal matches the earlier registration.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
            sensorManager.unregisterListener(sensorListener);
    }
}
