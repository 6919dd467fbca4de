/*
 * Main vault screen. It creates the storage folders, shows how many items each vault category
 * holds, and passes taps on the category, theme, settings, back and remove-ads buttons to small
 * listener classes that each receive this activity. When the FakePasscode intent extra is true,
 * the counts come from the decoy folders and the decoy contact count, and the management controls
 * and break-in alerts are hidden. The billing processor is created in onCreate, receives purchase
 * results through onActivityResult and is released in onDestroy. An accelerometer listener runs
 * between onResume and onStop while the face-down setting is on.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.utils.ContactsDatabaseHelper;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import welnetor.dialer.vault.hide.photos.videos.view.VaultFontTextView;

import libs.mjn.prettydialog.PrettyDialog;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.gummybutton.GummyButton;

import java.io.File;
import java.util.List;

/**
 * Implements the billing callbacks, so purchase, error and ready events for the calculator theme
 * product come back to this activity.
 */
public class HomeActivity extends AppCompatActivity  implements BillingProcessor.IBillingHandler {
    /**
     * Read from the FakePasscode intent extra in onCreate. It picks which folders and which
     * contact count are used in both onCreate and onResume.
     */
    boolean fakePasscode = false;
	boolean faceUpSeen = false;
	/**
	 * Static reference to the most recently created home screen. It is set in onCreate and is
	 * never cleared in this class.
	 */
	public static HomeActivity instance;
	/**
	 * Filled in by createVaultDirectories: real and decoy folders in app-internal storage, a
	 * matching set on external storage, and an internal break-in folder.
	 */
	private File vaultDir, imageDir, videoDir, audioDir, fileDir,
			fakeImagesDir, fakeVideoDir, fakeAudioDir, fakeFileDir,
			externalVaultDir, externalImageDir, externalVideoDir,
			externalAudioDir, externalFileDir, breakInDir;

	private SensorManager sensorManager;
	private boolean hasSensor;
	private Sensor sensor;
	/**
	 * Built when the activity object is constructed and given this activity. It is registered and
	 * unregistered with the sensor manager, never recreated.
	 */
	private SensorEventListener sensorListener = new FlipLockSensorListener(this);
	/**
	 * Comes from the AlertDialog key in the DialerVault preferences and defaults to true, so the
	 * instruction dialog appears until that flag is stored as false.
	 */
	private boolean showInstructions = true;
	private TextView imageDescription, videoDescription, audioDescription,
			fileDescription, contactsDescription;
	private GummyButton settingsButton, removeAdsButton, imageButton,
			videoButton, audioButton, fileButton, contactsButton;
	private LinearLayout optionLayout;
	private GummyButton dialerVaultButton, calcVaultButton, backButton;
	private CardView breakInAlertCard;
	private TextView breakInAlertText;
	TextView hintText;
	ImageView dialerVaultImage, calcVaultImage;
	private VaultFontTextView mainFeaturesText, betaFeaturesText;

	private String imageCount, videoCount, audioCount, fileCount, contactsCount;
	/**
	 * Supplies the real and decoy contact counts. onResume recreates it if it is null.
	 */
	private ContactsDatabaseHelper vaultStats;
	/**
	 * Null until onBillingInitialized fills it in. The locked-theme dialog therefore falls back to
	 * a fixed button label before that.
	 */
	SkuDetails purchaseItem;
	BillingProcessor billingHelper;
	
	@Override
	public final void onProductPurchased() {
		// The purchase flag is stored before the dialog appears, so it is saved even if the user
		// never presses Ok.
		DataSpec.setCalculatorThemePurchased(this, true);

		PrettyDialog prettyDialog = new PrettyDialog(this);
		prettyDialog.setTitle("Item Purchased Successfully!");
		prettyDialog.setMessage("You have successfully purchased and unlocked calculator vault theme.");
		prettyDialog.setCancelable(false);
		prettyDialog.setIcon(Integer.valueOf(R.drawable.pdlg_icon_info));
		prettyDialog.addButton("Ok", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_green),
				new DismissDialogListener(this, prettyDialog));
		prettyDialog.show();
	}

	@Override
	public final void onBillingError() {
		Toast.makeText(this, "Purchase Failed! Please Try After Some Time.",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onBillingInitialized() {
		// Runs once billing is ready. The product listing it fetches supplies the price text for
		// the purchase button in showCalculatorThemeLockedDialog.
		purchaseItem = billingHelper
				.getPurchaseListingDetails("welnetor.dialer.vault.hide.photos.videos.calculator_vault_theme");

	}

	/**
	 * Static helper that takes the activity explicitly. The dialog cannot be cancelled, so the
	 * only way out is Ok, which runs DismissAndResetAppListener.
	 */
	static void showDialerLockInstruction(HomeActivity activity) {
		PrettyDialog prettyDialog = new PrettyDialog(activity);
		prettyDialog.setTitle("Dialer Lock Instruction");
		prettyDialog.setMessage("Enter your old PIN code and press 'Call' button to unlock private space.");
		prettyDialog.setCancelable(false);
		prettyDialog.setIcon(Integer.valueOf(R.drawable.pdlg_icon_info));
		prettyDialog.addButton("Ok", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_green),
				new DismissAndResetAppListener(activity, prettyDialog));
		prettyDialog.show();
	}

	/**
	 * Same pattern as the dialer instruction, but Ok runs DismissAndRestartAppListener instead.
	 */
	static void showCalculatorLockInstruction(HomeActivity activity) {
		PrettyDialog prettyDialog = new PrettyDialog(activity);
		prettyDialog.setTitle("Calculator Lock Instruction");
		prettyDialog.setMessage("Enter your old PIN code and press '%' button to unlock private space.");
		prettyDialog.setCancelable(false);
		prettyDialog.setIcon(Integer.valueOf(R.drawable.pdlg_icon_info));
		prettyDialog.addButton("Ok", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_green),
				new DismissAndRestartAppListener(activity, prettyDialog));
		prettyDialog.show();
	}

	/**
	 * Two-button offer: the purchase button goes to ThemePurchaseListener and Cancel goes to
	 * HomeDismissListener. It cannot be dismissed any other way.
	 */
	static void showCalculatorThemeLockedDialog(HomeActivity activity) {
		PrettyDialog prettyDialog = new PrettyDialog(activity);
		prettyDialog.setTitle("Calculator Vault Theme Locked");
		prettyDialog.setMessage("Calculator Vault Theme is locked! Please purchase this item to unlock and use.");
		prettyDialog.setCancelable(false);
		// the purchase button shows the product's price text once it is known
		prettyDialog.addButton(activity.purchaseItem != null ? activity.purchaseItem.priceText : "Purchase Now",
				Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_green),
				new ThemePurchaseListener(activity, prettyDialog));
		prettyDialog.addButton("Cancel", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_red),
				new HomeDismissListener(activity, prettyDialog));
		prettyDialog.show();
	}

	void showCalculatorThemes() {
		showCalculatorThemeLockedDialog(this);
	}

	/**
	 * Creates each vault folder that is missing. mkdir makes one level only, so each parent is
	 * created before its children. It runs from both onCreate and onResume, so folders removed
	 * while the app was away are recreated before the counts are read.
	 */
	private void createVaultDirectories() {
		vaultDir = new File(getFilesDir(), "DialerVault");
		if (!vaultDir.exists())
			vaultDir.mkdir();
		imageDir = new File(vaultDir, "images");
		if (!imageDir.exists())
			imageDir.mkdir();
		videoDir = new File(vaultDir, "video");
		if (!videoDir.exists())
			videoDir.mkdir();
		audioDir = new File(vaultDir, "audio");
		if (!audioDir.exists())
			audioDir.mkdir();
		fileDir = new File(vaultDir, "file");
		if (!fileDir.exists())
			fileDir.mkdir();
		fakeImagesDir = new File(vaultDir, "fakeimages");
		if (!fakeImagesDir.exists())
			fakeImagesDir.mkdir();
		fakeVideoDir = new File(vaultDir, "fakevideo");
		if (!fakeVideoDir.exists())
			fakeVideoDir.mkdir();
		fakeAudioDir = new File(vaultDir, "fakeaudio");
		if (!fakeAudioDir.exists())
			fakeAudioDir.mkdir();
		fakeFileDir = new File(vaultDir, "fakefile");
		if (!fakeFileDir.exists())
			fakeFileDir.mkdir();
		// External vault root. Its image subfolder is named "image", unlike the internal "images".
		externalVaultDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "DialerVault");
		if (!externalVaultDir.exists())
			externalVaultDir.mkdir();
		externalImageDir = new File(externalVaultDir, "image");
		if (!externalImageDir.exists())
			externalImageDir.mkdir();
		externalVideoDir = new File(externalVaultDir, "video");
		if (!externalVideoDir.exists())
			externalVideoDir.mkdir();
		externalAudioDir = new File(externalVaultDir, "audio");
		if (!externalAudioDir.exists())
			externalAudioDir.mkdir();
		externalFileDir = new File(externalVaultDir, "file");
		if (!externalFileDir.exists())
			externalFileDir.mkdir();
		breakInDir = new File(vaultDir, "breakin");
		if (!breakInDir.exists())
			breakInDir.mkdir();
	}

	@Override
	protected void onActivityResult(int i, int j, Intent intent) {
		// Gives the billing processor the first chance at each activity result. Only results it
		// does not handle reach the default handling.
		if (!billingHelper.handleActivityResult(i, j, intent))
			super.onActivityResult(i, j, intent);
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen directly. It shows a rating prompt, and only its Exit
		// button goes to ExitConfirmListener. The dialog is cancelable, so dismissing it leaves
		// the user here.
		final PrettyDialog pdlg = new PrettyDialog(this);
		pdlg.setTitle("Rate 5-Star");
		pdlg.setMessage("Would you mind giving us a rating and review? It really help us out! Thanks for your support :)");
		pdlg.setCancelable(true);
		pdlg.addButton("Rate now", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_green), new RateNowListener(this, pdlg));
		pdlg.addButton("Exit", Integer.valueOf(R.color.pdlg_color_white),
				Integer.valueOf(R.color.pdlg_color_red), new ExitConfirmListener(this, pdlg));
		pdlg.show();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is added, so the window setup comes
		// before super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);
		billingHelper = new BillingProcessor(this,
				"BASE64_LICENSE_KEY_PLACEHOLDER",
				this);
		// The processor must be initialized before its callbacks, such as onBillingInitialized,
		// can arrive.
		billingHelper.initialize();
		instance = this;
		MyApplication.getInstance()
				.loadBannerAd((LinearLayout) findViewById(R.id.adView));
		// Must run before the counts below, because they call list() on these folder objects.
		createVaultDirectories();
		if (getIntent().hasExtra("FakePasscode"))
			fakePasscode = getIntent().getBooleanExtra("FakePasscode", false);
		dialerVaultButton = (GummyButton) findViewById(R.id.btnDialerVault);
		calcVaultButton = (GummyButton) findViewById(R.id.btnCalcVault);

		dialerVaultImage = (ImageView) findViewById(R.id.imgDialerVault);
		calcVaultImage = (ImageView) findViewById(R.id.imgCalcVault);

		settingsButton = (GummyButton) findViewById(R.id.iv_settings);
		removeAdsButton = (GummyButton) findViewById(R.id.iv_remove_ads);
		hintText = (TextView) findViewById(R.id.tv_hint);
		optionLayout = (LinearLayout) findViewById(R.id.vaultOptionLayout);

		// The image of the active theme uses its pressed variant, and the hint explains how to get
		// back in from that theme's keypad.
		if (DataSpec.isCalculatorThemeApplied(this)) {

			dialerVaultImage.setImageResource(R.drawable.dialer_white);
			calcVaultImage.setImageResource(R.drawable.calc_white_press);
			
			hintText.setText(getResources().getString(
					R.string.forget_password_info_calc));
		} else {

			dialerVaultImage.setImageResource(R.drawable.dialer_white_press);
			calcVaultImage.setImageResource(R.drawable.calc_white);
			hintText.setText(getResources().getString(
					R.string.forget_password_info_dialer));		}

		
		dialerVaultButton.setAction(new EnableDialerThemeListener(this));
		calcVaultButton.setAction(new EnableCalculatorThemeListener(this));
		
		settingsButton.setAction(new HomeSettingsListener(this));

		// the fake passcode opens a decoy vault without settings or options
		if (fakePasscode) {
			settingsButton.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			optionLayout.setVisibility(View.GONE);
			removeAdsButton.setVisibility(View.GONE);
		} else {
			settingsButton.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			optionLayout.setVisibility(View.VISIBLE);
			removeAdsButton.setVisibility(View.VISIBLE);
		}

		// Runs after the fake passcode block, which must keep the button hidden in the decoy vault.
		if (fakePasscode || DataSpec.isRemoveAdsPurchased(this)) {
			removeAdsButton.setVisibility(View.GONE);
		} else {
			removeAdsButton.setVisibility(View.VISIBLE);
		}
		removeAdsButton.setAction(new HomeRemoveAdsListener(this));

		backButton = (GummyButton) findViewById(R.id.iv_back);

		backButton.setAction(new HomeBackListener(this));
		// Instructions show on every launch until the stored flag becomes false.
		showInstructions = getSharedPreferences("DialerVault", Context.MODE_PRIVATE).getBoolean(
				"AlertDialog", true);
		if (showInstructions) {
			PrettyDialog prettyDialog = new PrettyDialog(this);
			prettyDialog.setTitle("Instruction");
			prettyDialog
					.setMessage("Your files are locked and stored inside application internal memory. Before uninstall application unhide all files after uninstall application will erase all hide files and will lost forever. \n Do not factory reset your phone, It will remove application and its data forever.\n"
							+ getResources().getString(
									R.string.device_admin_description));
			prettyDialog.setCancelable(false);
			prettyDialog.addButton("Ok", Integer.valueOf(R.color.pdlg_color_white),
					Integer.valueOf(R.color.pdlg_color_green),
					new HomeAlertDismissListener(this, prettyDialog));
			prettyDialog.show();
		}

		// The first accelerometer reported is used. Without one, hasSensor stays false and the
		// flip listener is never registered.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			hasSensor = true;
			sensor = sensors.get(0);
		} else
			hasSensor = false;

		vaultStats = new ContactsDatabaseHelper(this);

		// The item counts are the number of entries in each folder. For example, three files in
		// images gives "3".
		if (fakePasscode) {
			imageCount = String.valueOf(fakeImagesDir.list().length);
			videoCount = String.valueOf(fakeVideoDir.list().length);
			audioCount = String.valueOf(fakeAudioDir.list().length);
			fileCount = String.valueOf(fakeFileDir.list().length);
			contactsCount = String.valueOf(vaultStats.getFakeContactCount());
		} else {
			imageCount = String.valueOf(imageDir.list().length);
			videoCount = String.valueOf(videoDir.list().length);
			audioCount = String.valueOf(audioDir.list().length);
			fileCount = String.valueOf(fileDir.list().length);
			contactsCount = String.valueOf(vaultStats.getContactCount());
		}

		imageDescription = (TextView) findViewById(R.id.txt_maingrid_image_description);
		videoDescription = (TextView) findViewById(R.id.txt_maingrid_video_description);
		audioDescription = (TextView) findViewById(R.id.txt_maingrid_audio_description);
		fileDescription = (TextView) findViewById(R.id.txt_maingrid_file_description);
		contactsDescription = (TextView) findViewById(R.id.txt_maingrid_contacts_description);
		breakInAlertText = (TextView) findViewById(R.id.txt_breakin_alert_home);
		mainFeaturesText = (VaultFontTextView) findViewById(R.id.mainFeaturesText);
		betaFeaturesText = (VaultFontTextView) findViewById(R.id.betaFeaturesText);
		// Marquee text in a TextView scrolls only while the view is selected, so both feature
		// banners are selected here.
		mainFeaturesText.setSelected(true);
		betaFeaturesText.setSelected(true);

		// onResume runs right after onCreate and rewrites these labels in its own format. With
		// three images, "3 images" is soon replaced by "3 items in images".
		imageDescription.setText(imageCount + " images");
		videoDescription.setText(videoCount + " videos");
		audioDescription.setText(audioCount + " audio files");
		fileDescription.setText(fileCount + " files");
		contactsDescription.setText(contactsCount + " contacts");

		imageButton = (GummyButton) findViewById(R.id.btn_maingrid_image);
		videoButton = (GummyButton) findViewById(R.id.btn_maingrid_video);
		audioButton = (GummyButton) findViewById(R.id.btn_maingrid_audio);
		fileButton = (GummyButton) findViewById(R.id.btn_maingrid_file);
		contactsButton = (GummyButton) findViewById(R.id.btn_maingrid_conacts);
		breakInAlertCard = (CardView) findViewById(R.id.btn_breakinalert);

		// Break-in alerts are shown only in the real vault, and only when the stored count of
		// unviewed break-ins is above zero.
		if (!fakePasscode) {
			int unviewedIntruders = DataSpec
					.getBreakInCount(getApplicationContext());
			if (unviewedIntruders > 0) {
				breakInAlertCard.setVisibility(View.VISIBLE);
				breakInAlertText.setText(new StringBuilder().append(
						unviewedIntruders).append(" New Break-In Alert")
						.toString());
			} else {
				breakInAlertCard.setVisibility(View.GONE);
			}
		} else {
			breakInAlertCard.setVisibility(View.GONE);
		}
		breakInAlertCard.setOnClickListener(new BreakInAlertClickListener(this));

		// Each category button passes the activity to its listener, which opens that vault
		// section.
		imageButton.setAction(new HomeImageVaultListener(this));

		videoButton.setAction(new HomeVideoVaultListener(this));

		audioButton.setAction(new OpenAudioVaultListener(this));

		fileButton.setAction(new OpenFileVaultListener(this));

		contactsButton.setAction(new OpenContactVaultListener(this));

	}

	/**
	 * Both onCreateView overrides only hand off to the superclass.
	 */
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
	public void onDestroy() {
		// billingHelper may be null if onCreate did not get far enough to create it.
		if (billingHelper != null)
			billingHelper.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recounts on every return to the screen, so items added or removed in a vault section are
		// shown here.
		createVaultDirectories();

		// Guards against a missing helper before the contact counts are queried.
		if (vaultStats == null)
			vaultStats = new ContactsDatabaseHelper(this);

		if (fakePasscode) {
			imageCount = String.valueOf(fakeImagesDir.list().length);
			videoCount = String.valueOf(fakeVideoDir.list().length);
			audioCount = String.valueOf(fakeAudioDir.list().length);
			fileCount = String.valueOf(fakeFileDir.list().length);
			contactsCount = String.valueOf(vaultStats.getFakeContactCount());
		} else {
			imageCount = String.valueOf(imageDir.list().length);
			videoCount = String.valueOf(videoDir.list().length);
			audioCount = String.valueOf(audioDir.list().length);
			fileCount = String.valueOf(fileDir.list().length);
			contactsCount = String.valueOf(vaultStats.getContactCount());
		}

		// The label views are found in onCreate. This check skips the update if any of them is
		// missing.
		if (imageDescription != null && videoDescription != null
				&& audioDescription != null && fileDescription != null
				&& contactsDescription != null) {
			imageDescription.setText(imageCount + " items in images");
			videoDescription.setText(videoCount + " items in videos");
			audioDescription.setText(audioCount + " items in audios");
			fileDescription.setText(fileCount + " items in files");
			contactsDescription.setText(contactsCount + " items in contacts");
		}

		// The listener is registered only when face-down locking is enabled and an accelerometer
		// exists. onStop checks the same condition to unregister it.
		if (DataSpec.isFaceDownEnabled(getApplicationContext()) & hasSensor)
			sensorManager.registerListener(sensorListener, sensor,
					SensorManager.SENSOR_DELAY_NORMAL);

		// Repeats the break-in check from onCreate, so the count is current after viewing the
		// alerts.
		if (!fakePasscode && breakInAlertCard != null
				&& breakInAlertText != null) {
			int unviewedIntruders = DataSpec
					.getBreakInCount(getApplicationContext());
			if (unviewedIntruders > 0) {
				breakInAlertCard.setVisibility(View.VISIBLE);
				breakInAlertText.setText(new StringBuilder().append(
						unviewedIntruders).append(" New Break-In Alert")
						.toString());
			} else {
				breakInAlertCard.setVisibility(View.GONE);
			}
		} else
			breakInAlertCard.setVisibility(View.GONE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onResume so the sensor does not keep reporting after the
		// screen is no longer visible.
		if (DataSpec.isFaceDownEnabled(getApplicationContext()) & hasSensor)
			sensorManager.unregisterListener(sensorListener);
	}
}
