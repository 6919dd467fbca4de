package welnetor.dialer.vault.hide.photos.videos;

import android.text.Editable;
import android.text.TextWatcher;

final class PasscodeTextWatcher
    implements TextWatcher {
    private CalculatorActivity activity;

    PasscodeTextWatcher(CalculatorActivity activity1)
    {
        activity = activity1;
    }

    /**
     * Acts only while no passcode is stored. The % button is enabled, and its hint shown, exactly
     * when the text reaches passcodeLength, and disabled otherwise. With a stored passcode the
     * button is left alone.
     */
    public final void afterTextChanged(Editable editable)
    {
        if (activity.passcode != null) return;
        else {
            if(editable.length() == activity.passcodeLength.intValue())
            {
                activity.btnPercent.setEnabled(true);
                // Highlight the % button once the full passcode has been entered
                (new a.a.a.f.h(activity)).b(true).c(false).d(a.a.a.c.c_2.b).c(a.a.a.c.b_2.a).a(500).a(true).d(true).a("Now press % button to continue")
                        .b(a.a.a.c.f.a).a(activity.btnPercent).b(activity.lastInput).a();
                return;
            }
        }
        activity.btnPercent.setEnabled(false);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
