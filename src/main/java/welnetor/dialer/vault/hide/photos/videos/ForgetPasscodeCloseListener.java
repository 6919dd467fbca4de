/*
 * Finishes the ForgetPasscodeActivity when its GummyButton is clicked, returning to whatever
 * screen lies beneath it in the task.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class ForgetPasscodeCloseListener implements GummyButton.OnClickListener {

    private ForgetPasscodeActivity activity;

    ForgetPasscodeCloseListener(ForgetPasscodeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
