/*
 * Lets the user pick one of six fixed security questions on a wheel and type an answer. When the
 * screen is opened with the "FromSetting" extra, it shows the back button and prefills the stored
 * answer; otherwise the back button is hidden. Submission goes through an editor-action listener
 * and a click listener, both built with this activity. While the screen is in front, a sensor
 * listener is registered if the face-down setting is on and an accelerometer exists.
 */
package welnetor.dialer.vault.hide.photos.videos;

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

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import welnetor.dialer.vault.hide.photos.videos.view.WheelView;

import com.gummybutton.GummyButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionActivity extends AppCompatActivity {

    private GummyButton backButton;
    private List<String> questions;
    /**
     * Package-private flags that start false; fromSettings becomes true only when the
     * "FromSetting" extra is present.
     */
    boolean faceUpSeen = false;
    boolean fromSettings = false;
    WheelView wheel;
    MaterialEditText answerInput;
    private Button submitButton;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private boolean hasSensor;

    /**
     * A single listener instance is created with the field, so onStop unregisters the same object
     * that onResume registered.
     */
    private SensorEventListener sensorListener = new SecurityQuestionSensorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);

        backButton = (GummyButton)findViewById(R.id.iv_back);

        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));
        // Only the presence of the extra is checked; its value is ignored.
        if (getIntent().hasExtra("FromSetting")) {
            fromSettings = true;
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        backButton.setAction(new SecurityQuestionCancelListener(this));
        sensorManager 	= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The first accelerometer in the list is used. An empty list leaves hasSensor false, and
        // then onResume and onStop skip all sensor calls.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0) {
            hasSensor 		= true;
            accelerometer 	= sensors.get(0);
        } else {
            hasSensor = false;
        }

        // The order of this list sets the wheel positions, which run from 0 to 5.
        questions = new ArrayList<String>();
        questions.add("Who was your childhood hero?");
        questions.add("Which is your favorite movie?");
        questions.add("What is the name of first pet?");
        questions.add("What is your city of birth?");
        questions.add("What is your favorite book?");
        questions.add("What is your favorite song?");

        wheel = (WheelView) findViewById(R.id.security_question_wheel);
        submitButton = (Button) findViewById(R.id.btn_security_question);
        answerInput = (MaterialEditText) findViewById(R.id.txtbx_security_question);
        wheel.setOffset(1);
        wheel.setItems(questions);
        // The wheel starts on the stored question (from settings), else on the first one.
        wheel.setSelection(Math.max(0, questions.indexOf(DataSpec.getSecurityQuestion(getApplicationContext()))));

        if (getIntent().hasExtra("FromSetting")) {
            // Prefilling happens only in the settings flow; a first-time setup starts with an
            // empty answer.
            answerInput.setText(DataSpec.getSecurityAnswer(getApplicationContext()));
        }
        answerInput.setOnEditorActionListener(new SecurityAnswerEditorListener(this));
        submitButton.setOnClickListener(new SecurityAnswerClickListener(this));
    }

    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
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
        // The face-down setting is read again on every resume, so a change made elsewhere applies
        // the next time this screen comes to the front.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor) {
            sensorManager.registerListener(
                    sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering uses the same condition as onResume, evaluated at stop time.
        if (DataSpec.isFaceDownEnabled(getApplicationContext()) && hasSensor) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
