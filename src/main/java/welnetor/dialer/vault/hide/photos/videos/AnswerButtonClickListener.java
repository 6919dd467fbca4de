package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Checks the typed answer against the stored one; a right answer opens the lock screen of the
 * applied disguise (calculator or dialer) in change mode so a new passcode can be set.
 */
final class AnswerButtonClickListener implements View.OnClickListener {
    private ForgetPasscodeActivity activity;

    AnswerButtonClickListener(ForgetPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String answer = activity.answerField.getText().toString();
        if (answer.equalsIgnoreCase("")) {
            activity.answerField.setError("Please enter answer");
        } else if (!answer.equalsIgnoreCase(DataSpec.getSecurityAnswer(activity.getApplicationContext()))) {
            activity.answerField.setError("Wrong answer");
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), DataSpec.isCalculatorThemeApplied(activity)
                    ? CalculatorActivity.class : DialerMainActivity.class);
            intent.putExtra("ChangePasscode", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
