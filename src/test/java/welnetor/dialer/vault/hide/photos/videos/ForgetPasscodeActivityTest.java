/*
 * Stores a security question and answer through DataSpec, then opens ForgetPasscodeActivity. It
 * submits an empty answer with the button, a wrong answer with the keyboard's Done action, and
 * finally a right answer with the button, checking the field error or the next screen after each
 * one.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasscodeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheQuestionRefusesEmptyOrWrongAnswersAndARightOneOpensPasscodeSetup() {
        DataSpec.setSecurityQuestion(context, "What is your favorite song?");
        DataSpec.setSecurityAnswer(context, "Yesterday");
        // setup() runs create, start and resume, so the question is already bound to its TextView
        // when it is read.
        ForgetPasscodeActivity activity = Robolectric.buildActivity(ForgetPasscodeActivity.class).setup().get();
        assertEquals("What is your favorite song?",
                ((TextView) activity.findViewById(R.id.txt_security_question)).getText().toString());
        EditText answer = activity.findViewById(R.id.txtbx_security_answer);

        activity.findViewById(R.id.btn_security_answer).performClick();
        // An empty answer puts an error on the field instead of checking it against the stored
        // answer.
        assertEquals("Please enter answer", answer.getError().toString());
        answer.setText("Tomorrow");
        // The Done editor action is a second way to submit and behaves the same as the button.
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Wrong answer", answer.getError().toString());
        // A wrong answer neither starts another activity nor finishes the screen, so the user can
        // try again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The lower-case "yesterday" is accepted against the stored "Yesterday", so the comparison
        // ignores case.
        answer.setText("yesterday");
        activity.findViewById(R.id.btn_security_answer).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());
        // A right answer starts the dialer with ChangePasscode set to true and finishes this
        // screen.
        assertTrue(next.getBooleanExtra("ChangePasscode", false));
        assertTrue(activity.isFinishing());
    }
}
