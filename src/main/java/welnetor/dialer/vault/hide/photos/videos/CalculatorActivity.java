package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ajalt.reprint.core.Reprint;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import libs.mjn.prettydialog.PrettyDialog;
import welnetor.dialer.vault.hide.photos.videos.callback.PictureCallback;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

public class CalculatorActivity extends AppCompatActivity implements PictureCallback {
    private LinearLayout btnCalc00;
    private LinearLayout btnCalc0;
    private LinearLayout btnCalc1;
    private LinearLayout btnCalc2;
    private LinearLayout btnCalc3;
    private LinearLayout btnCalc4;
    private LinearLayout btnCalc5;
    private LinearLayout btnCalc6;
    private LinearLayout btnCalc7;
    private LinearLayout btnCalc8;
    private LinearLayout btnCalc9;
    private LinearLayout btnAllClear;
    private LinearLayout btnPlus;
    private LinearLayout btnMinus;
    private LinearLayout btnMultiply;
    private LinearLayout btnDivide;
    private LinearLayout btnEqual;
    private LinearLayout btnDot;
    LinearLayout btnPercent;
    private LinearLayout btnPlusMinus;
    TextView answerText;
    TextView passcodeText;
    private ImageView helpIcon;
    Camera camera;
    boolean isChangingPasscode = false;
    String fakePasscode = "";
    boolean isFakePin = false;
    String passcode = "";
    String pendingPasscode = null;
    String showcaseId = "1";
    String operator = "";
    private boolean isFingerprintEnabled = false;
    String firstOperand = "";
    String secondOperand = "";
    /**
     * The default of 10 applies while a passcode exists. The setup and change modes lower it to 4.
     */
    Integer passcodeLength = 10;

    /**
     * Returns the first front-facing camera, or -1 when there is none.
     */
    static int findFrontCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return cameraId;
            }
        }
        return -1;
    }

    // Takes a picture with the front camera through an off-screen preview surface.
    static void captureBreakInPhoto(CalculatorActivity activity) {
        SurfaceView view = new SurfaceView(activity);
        // Releases any camera already held, since the device camera cannot be opened a second
        // time.
        if (activity.camera != null) {
            activity.camera.release();
            activity.camera = null;
        }
        if (findFrontCameraId() >= 0) {
            activity.camera = Camera.open(findFrontCameraId());
            try {
                // If the preview display cannot be set, the failure is only printed and capture
                // still goes ahead.
                activity.camera.setPreviewDisplay(view.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.camera.startPreview();
            activity.camera.takePicture(null, null, new BreakinPhotoCallback(activity));
        }
    }

    @Override
    public final void onPictureTaken(String breakinLocation, byte[] data) {
        try (FileOutputStream outputStream = new FileOutputStream(getFilesDir().getAbsolutePath() + File.separator + "DialerVault" + File.separator + "breakin" + File.separator + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime()) + "_breakin.jpg")) {
            outputStream.write(data);
            new File(breakinLocation).delete();
            DataSpec.setBreakInCount(this, DataSpec.getBreakInCount(this) + 1);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success or failure, so the keypad is always handed back to the UI thread
            // afterwards.
            runOnUiThread(new ButtonEnabler(this));
        }
    }

    public void onBackPressed() {
        // While changing the passcode, back behaves normally. Otherwise it opens the home screen
        // instead of closing this screen.
        if (isChangingPasscode) {
            super.onBackPressed();
            return;
        }
        Intent startMain = new Intent("android.intent.action.MAIN");
        startMain.addCategory("android.intent.category.HOME");
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calculator);
        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));
        this.answerText = (TextView) findViewById(R.id.txt_answer);
        this.passcodeText = (TextView) findViewById(R.id.txt_passcode_text);
        this.btnCalc1 = (LinearLayout) findViewById(R.id.btn_calc_1);
        this.btnCalc2 = (LinearLayout) findViewById(R.id.btn_calc_2);
        this.btnCalc3 = (LinearLayout) findViewById(R.id.btn_calc_3);
        this.btnCalc4 = (LinearLayout) findViewById(R.id.btn_calc_4);
        this.btnCalc5 = (LinearLayout) findViewById(R.id.btn_calc_5);
        this.btnCalc6 = (LinearLayout) findViewById(R.id.btn_calc_6);
        this.btnCalc7 = (LinearLayout) findViewById(R.id.btn_calc_7);
        this.btnCalc8 = (LinearLayout) findViewById(R.id.btn_calc_8);
        this.btnCalc9 = (LinearLayout) findViewById(R.id.btn_calc_9);
        this.btnCalc0 = (LinearLayout) findViewById(R.id.btn_calc_0);
        this.btnCalc00 = (LinearLayout) findViewById(R.id.btn_calc_00);
        this.btnAllClear = (LinearLayout) findViewById(R.id.btn_calc_ac);
        this.btnPlusMinus = (LinearLayout) findViewById(R.id.btn_calc_pdm);
        this.btnPercent = (LinearLayout) findViewById(R.id.btn_calc_percent);
        this.btnDivide = (LinearLayout) findViewById(R.id.btn_calc_divide);
        this.btnMultiply = (LinearLayout) findViewById(R.id.btn_calc_multiply);
        this.btnMinus = (LinearLayout) findViewById(R.id.btn_calc_minus);
        this.btnPlus = (LinearLayout) findViewById(R.id.btn_calc_plus);
        this.btnDot = (LinearLayout) findViewById(R.id.btn_calc_dot);
        this.btnEqual = (LinearLayout) findViewById(R.id.btn_calc_equal);
        this.helpIcon = (ImageView) findViewById(R.id.ic_calc_help);
        Log.i("START", "--- " + DataSpec.isAppIntroShown(getApplicationContext()));
        Log.i("START", "--- " + DataSpec.getSecurityQuestion(getApplicationContext()));
        Intent i;
        // The intro comes first, then the security question. finish drops this screen, and the
        // rest of onCreate is skipped so that no dialog opens on a closing screen.
        if (!DataSpec.isAppIntroShown(getApplicationContext())) {
            i = new Intent(getApplicationContext(), AppIntroActivity.class);
            startActivity(i);
            finish();
            return;
        } else if (DataSpec.getSecurityQuestion(getApplicationContext()) == null) {
            i = new Intent(getApplicationContext(), SecurityQuestionActivity.class);
            startActivity(i);
            finish();
            return;
        }
        isFingerprintEnabled = DataSpec.isUseFingerprint(this);
        passcode = DataSpec.getPasscode(this);
        fakePasscode = DataSpec.getFakePasscode(this);
        answerText.setText("");
        // Extras override the defaults only when they are present.
        if (getIntent().hasExtra("ChangePasscode")) {
            isChangingPasscode = getIntent().getBooleanExtra("ChangePasscode", false);
        }
        if (getIntent().hasExtra("FakePin")) {
            isFakePin = getIntent().getBooleanExtra("FakePin", false);
        }
        // The fingerprint listener registered here is registered again, with another callback, in
        // onResume.
        if (isFingerprintEnabled) {
            Reprint.initialize(this);
            Reprint.authenticate(new FingerprintSuccessListener2(this));
        }
        // Help shows during setup, passcode change or fake-PIN mode.
        if (passcode == null || isChangingPasscode || isFakePin) {
            helpIcon.setVisibility(View.VISIBLE);
        } else {
            helpIcon.setVisibility(View.GONE);
        }
        // No stored passcode means setup mode: a 4-digit code, with every operator key, including
        // %, disabled.
        if (passcode == null) {
            passcodeLength = 4;
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Create a 4-digit passcode");
            btnPlusMinus.setEnabled(false);
            btnDivide.setEnabled(false);
            btnMultiply.setEnabled(false);
            btnMinus.setEnabled(false);
            btnDot.setEnabled(false);
            btnEqual.setEnabled(false);
            btnPercent.setEnabled(false);
            btnPlus.setEnabled(false);
            PrettyDialog pDialog1 = new PrettyDialog(this);
            pDialog1.setTitle("Instruction");
            pDialog1.setMessage("Enter a 4-digit passcode, and press % button to continue. \n\n Once set up, you can enter the PIN code and press % button to unlock private space.");
            pDialog1.setCancelable(true);
            pDialog1.addButton("OK", Integer.valueOf(R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_green), new DismissDialogListener2(this, pDialog1));
            pDialog1.show();
        }
        if (isChangingPasscode) {
            passcodeLength = 4;
            // Only the in-memory passcode is cleared, so entry is handled as a new passcode. The
            // stored value is not touched here.
            passcode = null;
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Create a new 4-digit passcode");
            btnPlusMinus.setEnabled(false);
            btnDivide.setEnabled(false);
            btnMultiply.setEnabled(false);
            btnMinus.setEnabled(false);
            btnDot.setEnabled(false);
            btnEqual.setEnabled(false);
            btnPercent.setEnabled(false);
            btnPlus.setEnabled(false);
        }
        answerText.addTextChangedListener(new PasscodeTextWatcher(this));
        helpIcon.setOnClickListener(new InstructionDialogListener(this));
        btnCalc1.setOnClickListener(new Digit1ClickListener(this));
        btnCalc2.setOnClickListener(new Digit2ClickListener(this));
        btnCalc3.setOnClickListener(new Digit3ClickListener(this));
        btnCalc4.setOnClickListener(new Key4ClickListener(this));
        btnCalc5.setOnClickListener(new Key5ClickListener(this));
        btnCalc6.setOnClickListener(new Digit6ClickListener(this));
        btnCalc7.setOnClickListener(new Digit7ClickListener(this));
        btnCalc8.setOnClickListener(new Digit8ClickListener(this));
        btnCalc9.setOnClickListener(new Digit9ClickListener(this));
        btnCalc0.setOnClickListener(new Digit0ClickListener(this));
        btnCalc00.setOnClickListener(new DoubleZeroClickListener(this));
        btnAllClear.setOnClickListener(new ClearDisplayListener(this));
        btnPercent.setOnClickListener(new CalculatorPasscodeListener(this));
        btnDivide.setOnClickListener(new DivideClickListener(this));
        btnMultiply.setOnClickListener(new MultiplyClickListener(this));
        btnMinus.setOnClickListener(new SubtractClickListener(this));
        btnPlus.setOnClickListener(new AddClickListener(this));
        btnDot.setOnClickListener(new DecimalPointClickListener(this));
        btnEqual.setOnClickListener(new EqualsClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers fingerprint authentication on every resume, since onCreate runs only once per
        // instance.
        if (isFingerprintEnabled) {
            Reprint.initialize(this);
            Reprint.authenticate(new FingerprintSuccessCallback(this));
        }
    }
}
