/*
 * Covers SecurityQuestionActivity in two modes. On first run the back button is hidden, the
 * question is picked on a WheelView, and saving opens DialerMainActivity. In FromSetting mode the
 * back button is shown, the stored answer is filled in, and saving only finishes the screen. Both
 * modes check what DataSpec stores.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import welnetor.dialer.vault.hide.photos.videos.view.WheelView;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Scrolls the wheel by hand, lets go, and waits for it to snap. */
    private static void scrollWheelTo(WheelView wheel, int y) {
        // scrollTo moves the wheel to an offset. The synthetic ACTION_UP at (0,0) then ends the
        // gesture, so the wheel starts to snap.
        wheel.scrollTo(0, y);
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // One second of looper time lets the snap animation run to its end before the current item
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstRunRefusesAnEmptyAnswerThenSavesThePickedQuestionAndOpensTheDialer() {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        EditText answer = activity.findViewById(R.id.txtbx_security_question);

        activity.findViewById(R.id.btn_security_question).performClick();
        // An empty answer sets an error on the field and stores no question at all.
        assertEquals("Please enter answer", answer.getError().toString());
        assertNull(DataSpec.getSecurityQuestion(context));

        // 2.6 rows down snaps forward to the fourth question.
        WheelView wheel = activity.findViewById(R.id.security_question_wheel);
        // The height of one row is read from the first child of the wheel's first child. The
        // multiplication uses integer maths, so a 45 px row gives 45*26/10 = 117 px.
        scrollWheelTo(wheel, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight() * 26 / 10);
        assertEquals("What is your city of birth?", wheel.getCurrentItem());

        answer.setText("Paris");
        // The Done editor action saves just like the button: it stores the question from the wheel
        // and the answer from the field, then starts DialerMainActivity and finishes.
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("What is your city of birth?", DataSpec.getSecurityQuestion(context));
        assertEquals("Paris", DataSpec.getSecurityAnswer(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsItStartsAtTheStoredQuestionShowsTheAnswerAndReturns() {
        DataSpec.setSecurityQuestion(context, "What is your favorite book?");
        DataSpec.setSecurityAnswer(context, "Dune");
        // FromSetting=true opens the screen for editing the stored question and answer.
        Intent intent = new Intent(context, SecurityQuestionActivity.class).putExtra("FromSetting", true);
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        EditText answer = activity.findViewById(R.id.txtbx_security_question);
        assertEquals("Dune", answer.getText().toString());

        answer.setText("Emma");
        activity.findViewById(R.id.btn_security_question).performClick();
        // The wheel is left at the stored question, so only the answer changes. In this mode no
        // activity is started.
        assertEquals("What is your favorite book?", DataSpec.getSecurityQuestion(context));
        assertEquals("Emma", DataSpec.getSecurityAnswer(context));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
