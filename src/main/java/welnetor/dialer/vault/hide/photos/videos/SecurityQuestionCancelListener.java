/*
 * Cancel button on the security-question screen. It closes the screen without saving, so any
 * stored question and answer stay as they were.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class SecurityQuestionCancelListener implements GummyButton.OnClickListener {
    private SecurityQuestionActivity activity;

    SecurityQuestionCancelListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        activity.finish();
    }

}
