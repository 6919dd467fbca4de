/*
 * Shows one vault folder as a grid and lets the user add, select and act on its files. The Type
 * extra picks the folder, media type and filter, and the FakePasscode extra swaps in a separate
 * fake folder; onCreate builds the views and onResume relists the folder every time the screen
 * returns. Picker results reach onActivityResult and go to background copy or hide tasks,
 * long-press selection drives a support ActionMode, and an accelerometer listener registered in
 * onResume and removed in onStop serves the face-down gesture.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.gummybutton.GummyButton;

import com.nguyenhoanglam.imagepicker.activity.ImagePicker;
import com.nguyenhoanglam.imagepicker.activity.ImagePickerWithActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import welnetor.dialer.vault.hide.photos.videos.gallery.FileGridAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@SuppressLint("NewApi")
public class VaultActivity extends AppCompatActivity {

    private GummyButton backButton;
    private FloatingActionButton fab;

    private SensorManager sensorManager;
    private boolean hasSensor;
    private Sensor sensor;

    /**
     * Stays empty unless the Type extra is given; any value other than Image, Video or Audio uses
     * the general file folder with a * filter.
     */
    String type = "";
    String folderName, mediaType, fileFilter;
    RelativeLayout noFilesLayout;
    /**
     * Both are rebuilt in onCreate and again in onResume, so files added or removed while away
     * show when the screen returns.
     */
    File vaultDir;
    File[] vaultFiles;
    FileGridAdapter adapter;

    private TextView titleView;
    GridView gridView;
    int selectionCount = 0;
    boolean inSelection = false;

    ProgressDialog progressDialog;

    /**
     * Taken from the FakePasscode extra; true selects the fake-prefixed folder for every media
     * type.
     */
    boolean fakePasscode = false;
    boolean faceUpSeen = false;

    /**
     * Non-null while a selection bar is open; toggleSelection starts it and clearActionMode drops
     * the reference.
     */
    ActionMode actionMode;
    ActionMode.Callback actionModeCallback = new VaultActionModeCallback(this);

    /**
     * Handed to both pickers as their origin list and replaced by the list a picker returns.
     */
    ArrayList<Image> selectedImages = new ArrayList<>();

    /**
     * True on KitKat and later; set in onCreate.
     */
    private boolean usePersistableUri = false;

    //Toggles an item and starts or finishes the action mode to match the selection
    static void toggleSelection(VaultActivity activity, int position) {

        // The adapter owns the selection; its selected count decides whether the bar opens, stays
        // or closes.
        activity.adapter.toggleSelection(position);
        boolean hasSelection = activity.adapter.getSelectedCount() > 0;

        // Starting only when actionMode is null keeps a second pick from opening another bar; it
        // just retitles the current one.
        if (hasSelection && activity.actionMode == null) {
            activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);
        } else if (!hasSelection && activity.actionMode != null) {
            // Closes the bar once the last item is deselected.
            activity.actionMode.finish();
        }

        if (activity.actionMode != null) {
            // The title shows the count, for example 3 selected.
            activity.actionMode.setTitle(String.valueOf(activity.adapter.getSelectedCount()) + " selected");
        }
    }

    /**
     * Only drops the reference and does not finish the mode, so it suits a caller whose mode is
     * already ending.
     */
    public final void clearActionMode() {

        if (actionMode != null) {
            actionMode = null;
        }
    }

    /**
     * Opens the multi-select picker with folders and a camera tile, capped at 20 images; results
     * return with request code 2000.
     */
    public final void launchImagePicker() {

        new ImagePicker(this)
                .folderMode(true)
                .folderTitle("Folder")
                .imageTitle("Tap to select")
                .multi()
                .limit(20)
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(selectedImages)
                .start(2000);
    }

    /**
     * Same choices as the picker above but without the camera and through the library's
     * activity-based picker; it shares request code 2000, so both feed the same hide path.
     */
    public final void launchFolderPicker() {

        new ImagePickerWithActivity(this)
                .folderMode(true)
                .folderTitle("Folder")
                .imageTitle("Tap to select")
                .multi()
                .showCamera(false)
                .limit(20)
                .origin(selectedImages)
                .start(2000);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Dispatches by request code: 2000 hides picked images, 2001 copies one chosen file into the
     * vault; a cancelled result or null intent does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 2000:

                if (resultCode == RESULT_OK && data != null) {

                    // The picker returns its chosen images under the selectedImages key.
                    selectedImages = data.getParcelableArrayListExtra("selectedImages");

                    new HideFilesTask(this, selectedImages).execute();
                }

                break;

            case 2001:

                if (resultCode == RESULT_OK && data != null) {

                    Uri audioUri = data.getData();

                    // Before KitKat the URI is turned into a file path through the media DATA
                    // column and copied by path; from KitKat on, access is kept with a persistable
                    // grant and the URI itself is copied.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

                        String realpath = audioUri.getPath();

                        Cursor cursor = null;
                        // The query overload with a CancellationSignal exists from Jelly Bean;
                        // older releases use the five-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            cursor = getContentResolver().query(audioUri, null, null, null, null, null);
                        } else {
                            cursor = getContentResolver().query(audioUri, null, null, null, null);
                        }
                        // If the cursor is null or empty, the raw URI path stays as the path to
                        // copy.
                        if (cursor != null && cursor.moveToFirst()) {
                            cursor.moveToFirst();
                            realpath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                        Log.i("J_PATH URI", " -- " + audioUri.getPath());
                        Log.i("J_PATH FUN", " -- " + realpath);

                        new PathCopyTask(this).execute(realpath);
                    } else {

                        grantUriPermission(getPackageName(), audioUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // takePersistableUriPermission keeps access across restarts and throws
                        // SecurityException when the returned intent offered no persistable grant.
                        getContentResolver().takePersistableUriPermission(audioUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        new UriCopyTask(this).execute(audioUri);
                    }
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView; the title bar is hidden and the
        // window made fullscreen before any layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vault);

        // The same isFileShowcase check below gates the one-time intro, so the banner and the
        // intro never load in the same onCreate.
        if (DataSpec.isFileShowcase(getApplicationContext())) {
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adView);
            MyApplication.getInstance().loadBannerAd(adsContainer);
        }
        usePersistableUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (getIntent().hasExtra("FakePasscode")) {

            // The default false applies only when the extra exists; otherwise the field keeps its
            // initial false.
            fakePasscode = getIntent().getBooleanExtra("FakePasscode", false);
        }

        if (getIntent().hasExtra("Type")) {

            type = getIntent().getStringExtra("Type");
        }

        //File Filters

        if (type.equalsIgnoreCase("Image")) {

            folderName = fakePasscode ? "fakeimages" : "images";
            mediaType = "image";
            fileFilter = "image";
        } else if (type.equalsIgnoreCase("Video")) {

            // For example, Type Video with FakePasscode true lists DialerVault/fakevideo with
            // filter video.
            folderName = fakePasscode ? "fakevideo" : "video";
            mediaType = "video";
            fileFilter = "video";
        } else if (type.equalsIgnoreCase("Audio")) {

            folderName = fakePasscode ? "fakeaudio" : "audio";
            mediaType = "audio";
            fileFilter = "audio";
        } else {

            // Type values other than the three above, including a missing Type, share the file
            // folder and the * filter.
            folderName = fakePasscode ? "fakefile" : "file";
            mediaType = "file";
            fileFilter = "*";
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(type);

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new VaultBackListener(this));

        fab = (FloatingActionButton) findViewById(R.id.fab);
        gridView = (GridView) findViewById(R.id.gridview);
        noFilesLayout = (RelativeLayout) findViewById(R.id.lout_no_files);

        String path = getFilesDir().getAbsolutePath();

        // Vault folders live in app-private internal storage: files dir, then DialerVault, then
        // the folder chosen above.
        vaultDir = new File(path + File.separator + "DialerVault" + File.separator + folderName);
        vaultFiles = vaultDir.listFiles();

        // The adapter receives the raw listing plus the filter chosen from Type.
        adapter = new FileGridAdapter(this, vaultFiles, fileFilter);
        gridView.setAdapter(adapter);

        gridView.setOnItemLongClickListener(new VaultItemLongClickListener(this));

        //Checking if files present or not
        if (vaultFiles.length <= 0) {
            noFilesLayout.setVisibility(View.VISIBLE);
        } else {
            noFilesLayout.setVisibility(View.GONE);
        }

        //Checking sensor availability
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The first accelerometer found serves the face-down gesture; with none, hasSensor stays
        // false and onResume never registers a listener.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0) {

            sensor = sensors.get(0);
            hasSensor = true;

        } else {

            hasSensor = false;
        }

        //Clicks on GridView items
        gridView.setOnItemClickListener(new VaultItemClickListener(this));

        //FAB for adding files
        fab.setOnClickListener(new FabClickListener(this));

        //Showcase on the FAB, shown once
        if (!DataSpec.isFileShowcase(getApplicationContext())) {

            Log.e("sdasdasd", "asdasd");

            // The intro points at the fab after a 500 ms delay, with a circular focus and text
            // naming the current type.
            new MaterialIntroView.Builder(this)
                    .enableDotAnimation(true).enableIcon(false)
                    .setFocusGravity(FocusGravity.CENTER)
                    .setFocusType(Focus.ALL)
                    .setDelayMillis(500).enableFadeAnimation(true)
                    .performClick(true)
                    .setInfoText("Tap here to start protect your private " + type).setShape(ShapeType.CIRCLE)
                    .setTarget(fab).setUsageId("2")
                    .show();

            // Records fileshowcase as true in the DialerVault preferences; apply() writes in the
            // background.
            SharedPreferences sharedPreferences = getSharedPreferences("DialerVault", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("fileshowcase", true);
            editor.apply();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Empties the external tempDialerVault folder each time the screen returns; only direct
        // children are deleted, and a null listing is skipped.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "tempDialerVault");
        if (tempDir.isDirectory()) {
            String[] children = tempDir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++)
                    new File(tempDir, children[i]).delete();
            }
        }

        // A fresh adapter replaces the old one here, so any selection it held is dropped when the
        // screen returns.
        vaultDir = new File(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + folderName);
        vaultFiles = vaultDir.listFiles();

        adapter = new FileGridAdapter(this, vaultFiles, fileFilter);
        gridView.setAdapter(adapter);

        //Checking if files present or not
        if (vaultFiles.length <= 0) {
            noFilesLayout.setVisibility(View.VISIBLE);
        } else {
            noFilesLayout.setVisibility(View.GONE);
        }

        //Turning on flip sensor
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //Turning off flip sensor
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor) {
            // Unregistering in onStop stops sensor updates while the screen is hidden.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    //Sensor Listener
    private SensorEventListener sensorListener = new VaultSensorListener(this);
}
