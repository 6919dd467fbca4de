/*
 * Appends the digit 5 to the calculator display while its length is below passcodeLength; with
 * length 4, 12 becomes 125 and input stops at four characters.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class Key5ClickListener implements View.OnClickListener {

    private CalculatorActivity activity;

    Key5ClickListener(CalculatorActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        String display = this.activity.answerText.getText().toString();
        if (display.length() < this.activity.passcodeLength) {
            this.activity.answerText.setText(display + "5");
        }
    }
}
