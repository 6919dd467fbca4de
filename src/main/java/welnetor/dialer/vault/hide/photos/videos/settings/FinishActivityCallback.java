/*
 * Finishes the held LockscreenSettingsActivity whenever the GummyButton it is set on reports a
 * click.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.gummybutton.GummyButton;

final class FinishActivityCallback implements GummyButton.OnClickListener {
    private LockscreenSettingsActivity activity;

    FinishActivityCallback(LockscreenSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
