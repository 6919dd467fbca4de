/*
 * Watches the calculator display only while no passcode is stored yet. It enables the % button
 * exactly when the text reaches passcodeLength characters and otherwise disables it. On reaching
 * full length it also shows a MaterialIntroView hint circling that button, keyed by the activity's
 * showcaseId. Once activity.passcode is set, the watcher returns early and leaves the button's
 * state to other code.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.text.Editable;
import android.text.TextWatcher;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

final class PasscodeTextWatcher
    implements TextWatcher {
    private CalculatorActivity activity;

    PasscodeTextWatcher(CalculatorActivity activity)
    {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable)
    {
        // The early return skips both enabling and disabling, so after setup the button keeps
        // whatever state it has.
        if (activity.passcode != null) return;
        else {
            // Only an exact match enables the button. With passcodeLength 4, "123" disables it and
            // "1234" enables it.
            if(editable.length() == activity.passcodeLength)
            {
                activity.btnPercent.setEnabled(true);
                // Highlight the % button once the full passcode has been entered
                (new MaterialIntroView.Builder(activity)).enableDotAnimation(true).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.ALL).setDelayMillis(500).enableFadeAnimation(true).performClick(true).setInfoText("Now press % button to continue")
                        .setShape(ShapeType.CIRCLE).setTarget(activity.btnPercent).setUsageId(activity.showcaseId).show();
                // Returning here skips the disable below, which applies to every other length
                // during setup.
                return;
            }
        }
        activity.btnPercent.setEnabled(false);
    }

    /**
     * Only afterTextChanged reacts; TextWatcher requires this callback and onTextChanged as well.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
