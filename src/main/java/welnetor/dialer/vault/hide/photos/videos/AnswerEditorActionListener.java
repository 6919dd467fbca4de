package welnetor.dialer.vault.hide.photos.videos;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done key on the answer field checks the answer as the button does.
 */
final class AnswerEditorActionListener implements TextView.OnEditorActionListener {
    private ForgetPasscodeActivity activity;

    AnswerEditorActionListener(ForgetPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            new AnswerButtonClickListener(activity).onClick(textView);
            return true;
        }
        return false;
    }
}
