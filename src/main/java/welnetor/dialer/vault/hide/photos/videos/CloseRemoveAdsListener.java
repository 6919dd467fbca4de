/*
 * Close button handler for the remove-ads screen; it finishes RemoveAdsActivity without starting
 * any purchase.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class CloseRemoveAdsListener implements GummyButton.OnClickListener {

    private RemoveAdsActivity activity;

    CloseRemoveAdsListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
