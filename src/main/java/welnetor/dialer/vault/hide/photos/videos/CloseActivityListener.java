/*
 * Finishes the ContactVaultActivity when its GummyButton is clicked, returning to whichever screen
 * lies beneath it in the task.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class CloseActivityListener implements GummyButton.OnClickListener {

    private ContactVaultActivity activity;

    CloseActivityListener(ContactVaultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
