/*
 * Full-screen pager over one vault image folder. It lists the real or decoy folder, opens at the
 * position passed by the caller, and shows a current/total title. Back, unhide, share and delete
 * taps and page changes are handled by listener classes that each receive this activity. An
 * accelerometer listener runs between onResume and onStop while face-down locking is enabled.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.gallery.ImagePagerAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;

import java.io.File;
import java.util.List;

public class ImageViewActivity extends AppCompatActivity {
	TextView titleText;
	ViewPager viewPager;
    File imageDir;
    /**
     * Fixed when onCreate lists the folder. The pager adapter is built from this same array.
     */
    File[] files;
	private GummyButton backButton, unhideButton, shareButton, deleteButton;
	private SensorManager sensorManager;
	private boolean hasSensor;
	private Sensor sensor;
	private SensorEventListener sensorListener = new ImageFlipLockSensorListener(this);
	/**
	 * Zero-based index of the page in view. It starts from the caller's CurrentPosition extra.
	 */
	int currentPosition = 0;
    ProgressDialog progressDialog;
    String folderName;
	ImagePagerAdapter imagePagerAdapter;
	private boolean fakePasscode = false;

	boolean faceUpSeen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_view);
		MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));
		titleText = (TextView) findViewById(R.id.tv_title);
		backButton = (GummyButton) findViewById(R.id.iv_back);

		backButton.setAction(new CloseImageListener(this));

		unhideButton = (GummyButton) findViewById(R.id.iv_unhide);
		unhideButton.setAction(new RunImageTaskListener(this));

		shareButton = (GummyButton) findViewById(R.id.iv_share);
		shareButton.setAction(new ShareImageListener(this));

		deleteButton = (GummyButton) findViewById(R.id.iv_delete);

		deleteButton.setAction(new DeleteImageConfirmListener(this));

		if (getIntent().hasExtra("FakePasscode"))
			fakePasscode = getIntent().getBooleanExtra("FakePasscode", false);

		// Chooses the decoy folder when opened through the fake passcode, so real images are never
		// listed there.
		folderName = fakePasscode ? "fakeimages" : "images";

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			hasSensor = true;
			sensor = sensors.get(0);
		} else
			hasSensor = false;

		// Defaults to the first image when the caller passes no position.
		currentPosition = getIntent().getIntExtra("CurrentPosition", 0);
		// The same internal DialerVault folder layout that HomeActivity creates.
		imageDir = new File(getFilesDir().getAbsolutePath() + File.separator
				+ "DialerVault" + File.separator + folderName);
		files = imageDir.listFiles();

		// The title is one-based. For example, position 0 in a folder of five files reads "1/5".
		titleText.setText((currentPosition + 1) + "/" + files.length);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter gets the same array as the title, so page index i shows files[i].
		imagePagerAdapter = new ImagePagerAdapter(this, files);
		viewPager.setAdapter(imagePagerAdapter);
		viewPager.setCurrentItem(currentPosition);
		viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered only when face-down locking is on and an accelerometer was found. onStop
		// checks the same condition to unregister it.
		if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
			sensorManager.registerListener(sensorListener, sensor,
					SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor)
			sensorManager.unregisterListener(sensorListener);
	}
}
