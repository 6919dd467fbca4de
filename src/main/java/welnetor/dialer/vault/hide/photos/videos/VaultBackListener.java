package welnetor.dialer.vault.hide.photos.videos;

final class VaultBackListener implements com.gummybutton.c_2 {
    private VaultActivity activity;

    VaultBackListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.onBackPressed();
    }

}
