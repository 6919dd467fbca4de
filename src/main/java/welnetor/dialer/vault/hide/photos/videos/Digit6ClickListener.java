/*
 * Appends 6 to the activity's display on click while the text is shorter than passcodeLength.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class Digit6ClickListener implements View.OnClickListener {
    private CalculatorActivity activity;

    Digit6ClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String display = activity.answerText.getText().toString();
        // With passcodeLength 4, "1234" stays as it is, so entry stops at the passcode length.
        if (display.length() < activity.passcodeLength)
            activity.answerText.setText(display + "6");
    }
}
