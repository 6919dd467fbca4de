/*
 * Back button in the vault screen. It goes through onBackPressed so the activity's own back
 * handling applies.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class VaultBackListener implements GummyButton.OnClickListener {
    private VaultActivity activity;

    VaultBackListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        activity.onBackPressed();
    }

}
