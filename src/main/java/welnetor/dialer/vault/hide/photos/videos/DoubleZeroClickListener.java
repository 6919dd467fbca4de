package welnetor.dialer.vault.hide.photos.videos;

import android.view.View;

final class DoubleZeroClickListener implements View.OnClickListener {
    private CalculatorActivity activity;

    DoubleZeroClickListener(CalculatorActivity activity1)
    {
        activity = activity1;
    }

    public final void onClick(View view)
    {
        String s1 = activity.answerText.getText().toString();
        // Blocked at full length or after a lone "0". On empty input a single zero is added, so
        // the entry never starts with "00".
        if(s1.length() < activity.passcodeLength.intValue() && !s1.equalsIgnoreCase("0"))
            if(s1.equalsIgnoreCase(""))
                activity.answerText.setText(s1 + "0");
            else
                activity.answerText.setText(s1 + "00");
    }
}
