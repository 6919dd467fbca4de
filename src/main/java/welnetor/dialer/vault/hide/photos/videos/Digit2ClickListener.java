/*
 * Appends 2 to the activity's display on click while the text is shorter than passcodeLength.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class Digit2ClickListener implements android.view.View.OnClickListener {
    private CalculatorActivity activity;

    Digit2ClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String display = activity.answerText.getText().toString();
        // With passcodeLength 4, "12" becomes "122", and the fifth press is ignored.
        if (display.length() < activity.passcodeLength) {
            activity.answerText.setText(display + "2");
        }
    }
}
