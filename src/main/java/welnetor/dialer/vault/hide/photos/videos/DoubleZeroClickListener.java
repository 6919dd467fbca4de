/*
 * Appends "00" to the activity's display on click. It adds a single 0 when the display is empty,
 * and nothing once the text reaches passcodeLength or reads exactly "0".
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class DoubleZeroClickListener implements View.OnClickListener {
    private CalculatorActivity activity;

    DoubleZeroClickListener(CalculatorActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        String display = activity.answerText.getText().toString();
        if(display.length() < activity.passcodeLength && !display.equalsIgnoreCase("0"))
            if(display.equalsIgnoreCase(""))
                activity.answerText.setText(display + "0");
            else
                activity.answerText.setText(display + "00");
    }
}
