/*
 * Cancel button on the settings screen; it only finishes SettingsActivity.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class SettingsCancelListener implements GummyButton.OnClickListener {
    private SettingsActivity activity;

    SettingsCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        activity.finish();
    }

}
