package welnetor.dialer.vault.hide.photos.videos;

/**
 * Button callback that closes the contact vault screen.
 */
final class CloseActivityListener implements com.gummybutton.c_2 {

    private ContactVaultActivity activity;

    CloseActivityListener(ContactVaultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
