package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class SubtractClickListener implements View.OnClickListener {

    private CalculatorActivity activity;

    SubtractClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Saves the first operand and '-' for EqualsClickListener, then clears the display for the
        // second.
        this.activity.firstOperand = this.activity.answerText.getText().toString();
        this.activity.operator = "-";
        this.activity.answerText.setText("");
    }
}
