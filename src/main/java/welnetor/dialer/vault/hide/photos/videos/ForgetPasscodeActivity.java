/*
 * Shows the stored security question and accepts an answer either from the keyboard's editor
 * action or from a button. Checking the answer is left to AnswerEditorActionListener and
 * AnswerButtonClickListener, which each receive this activity. When the face-down setting is on,
 * an accelerometer listener is registered in onResume and removed in onStop.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.gummybutton.GummyButton;
import com.rengwuxian.materialedittext.MaterialEditText;

@SuppressLint("ResourceAsColor")
public class ForgetPasscodeActivity extends AppCompatActivity {

    private GummyButton backButton;
    private TextView questionText;
    /**
     * Package-private, unlike the other views, so that classes in the same package can read the
     * typed answer from it.
     */
    MaterialEditText answerField;
    private Button answerButton;
    /**
     * The same listener instance is registered in onResume and unregistered in onStop.
     */
    private SensorEventListener sensorListener = new ForgetPasscodeSensorListener(this);
    boolean faceUpSeen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passcode);

        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));

        backButton = (GummyButton) findViewById(R.id.iv_back);
        backButton.setAction(new ForgetPasscodeCloseListener(this));

        questionText = (TextView) findViewById(R.id.txt_security_question);
        answerField = (MaterialEditText) findViewById(R.id.txtbx_security_answer);
        answerButton = (Button) findViewById(R.id.btn_security_answer);

        String question = DataSpec.getSecurityQuestion(getApplicationContext());
        // The question is read once per creation; a question changed elsewhere appears only when
        // the activity is recreated.
        questionText.setText(question);

        answerField.setOnEditorActionListener(new AnswerEditorActionListener(this));
        answerButton.setOnClickListener(new AnswerButtonClickListener(this));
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

        // The default accelerometer is looked up again on every resume instead of being cached in
        // a field as the contact vault does.
        if (DataSpec.isFaceDownEnabled(getApplicationContext())) {
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The setting is read again here, and the listener is removed from the sensor manager that
        // was fetched fresh.
        if (DataSpec.isFaceDownEnabled(getApplicationContext())) {
            ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
        }
    }
}
