/*
 * Handles the equals key. It takes the display as the second operand, parses both operands as
 * floats, applies the pending operator, writes the result to the display, and then clears the
 * operand and operator state that the four operator listeners set.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class EqualsClickListener implements View.OnClickListener {

    private CalculatorActivity activity;

    EqualsClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.secondOperand = this.activity.answerText.getText().toString();
        // Nothing is computed or cleared unless an operator is pending and a second number was
        // typed, so pressing equals on an empty display keeps the pending state.
        if (!this.activity.operator.equalsIgnoreCase("") && !this.activity.secondOperand.equalsIgnoreCase("")) {
            if (this.activity.operator.equalsIgnoreCase("+")) {
                this.activity.answerText.setText(String.valueOf(Float.valueOf(this.activity.firstOperand) + Float.valueOf(this.activity.secondOperand)));
            } else if (this.activity.operator.equalsIgnoreCase("-")) {
                this.activity.answerText.setText(String.valueOf(Float.valueOf(this.activity.firstOperand) - Float.valueOf(this.activity.secondOperand)));
            } else if (this.activity.operator.equalsIgnoreCase("/")) {
                // For example, "12" then "/" then "4" shows "3.0", and dividing by "0" shows
                // "Infinity", because float division does not throw.
                this.activity.answerText.setText(String.valueOf(Float.valueOf(this.activity.firstOperand) / Float.valueOf(this.activity.secondOperand)));
            } else if (this.activity.operator.equalsIgnoreCase("*")) {
                this.activity.answerText.setText(String.valueOf(Float.valueOf(this.activity.firstOperand) * Float.valueOf(this.activity.secondOperand)));
            }
            // The state is reset even when the operator matches no branch, and in that case the
            // display is left as typed.
            this.activity.secondOperand = "";
            this.activity.firstOperand = "";
            this.activity.operator = "";
        }
    }
}
