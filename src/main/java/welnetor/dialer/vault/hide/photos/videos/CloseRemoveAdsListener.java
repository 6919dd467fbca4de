package welnetor.dialer.vault.hide.photos.videos;

/**
 * Closes the remove-ads screen.
 */
final class CloseRemoveAdsListener implements com.gummybutton.c_2 {

    private RemoveAdsActivity activity;

    CloseRemoveAdsListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
