/*
 * Appends a 0 to the activity's display on click. It does nothing once the text reaches
 * passcodeLength characters or when the text is exactly "0".
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class Digit0ClickListener implements View.OnClickListener {
    private CalculatorActivity activity;

    Digit0ClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String display = activity.answerText.getText().toString();
        // The "0" test blocks a second leading zero, so "0" never becomes "00". An empty display
        // still takes a 0.
        if (display.length() < activity.passcodeLength && !display.equalsIgnoreCase("0")) {
            activity.answerText.setText(display + "0");
        }
    }
}
