/*
 * Save button of the security-question screen. It rejects an empty answer with an error on the
 * field; otherwise it stores the chosen question and the typed answer through DataSpec. When
 * opened from settings it just closes; otherwise it continues to DialerMainActivity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class SecurityAnswerClickListener implements View.OnClickListener {
    private SecurityQuestionActivity activity;

    SecurityAnswerClickListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.answerInput.getText().toString().equalsIgnoreCase("")
                || activity.answerInput.getText()
                == null) {
            activity.answerInput.setError("Please enter answer");
        } else {
            // The question is stored as the wheel's current item index, not as its text.
            DataSpec.setSecurityQuestion(activity.getApplicationContext(), activity.wheel.getCurrentItem());
            DataSpec.setSecurityAnswer(activity.getApplicationContext(), activity.answerInput.getText().toString());
            // fromSettings separates a settings edit from initial setup, which must move on to the
            // dialer screen.
            if (activity.fromSettings) {
                activity.finish();
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), DialerMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

        }
    }
}
