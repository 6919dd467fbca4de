/*
 * Same save logic as the save button, triggered by the keyboard's Done action instead of a tap. An
 * empty answer gets an error; otherwise the question index and answer are stored via DataSpec and
 * the screen finishes, opening DialerMainActivity first unless it came from settings.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class SecurityAnswerEditorListener implements TextView.OnEditorActionListener {
    private SecurityQuestionActivity activity;

    SecurityAnswerEditorListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other editor actions fall through to return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.answerInput.getText().toString().equalsIgnoreCase("")
                    || activity.answerInput.getText()
                    == null) {
                activity.answerInput.setError("Please enter answer");
                // Returning false leaves the Done action unhandled, so the framework applies its
                // default handling.
                return false;
            } else {
                DataSpec.setSecurityQuestion(activity.getApplicationContext(), activity.wheel.getCurrentItem());
                DataSpec.setSecurityAnswer(activity.getApplicationContext(), activity.answerInput.getText().toString());
                if (!activity.fromSettings) {
                    Intent intent = new Intent(activity.getApplicationContext(), DialerMainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
                // Returning true marks the Done action as consumed.
                return true;
            }
        }
        return false;
    }
}
