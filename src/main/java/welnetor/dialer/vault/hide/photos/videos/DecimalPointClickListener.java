/*
 * Handles the decimal-point key by appending "." to the display, but only when the text has no
 * point yet, so each number holds at most one.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class DecimalPointClickListener implements View.OnClickListener {

    private CalculatorActivity activity;

    DecimalPointClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String display = this.activity.answerText.getText().toString();
        // For example, "3" becomes "3.", "3.5" stays unchanged, and an empty display becomes ".".
        if (!display.contains(".")) {
            this.activity.answerText.setText(display + ".");
        }
    }
}
