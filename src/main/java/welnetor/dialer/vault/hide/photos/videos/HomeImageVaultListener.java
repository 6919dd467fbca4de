package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;

/**
 * Opens the image vault and passes on the current passcode mode.
 */
final class HomeImageVaultListener implements com.gummybutton.c_2 {

    private HomeActivity activity;

    HomeImageVaultListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {
        Intent i = new Intent(this.activity, VaultActivity.class);
        // VaultActivity matches "Image" ignoring case and picks the images or fakeimages folder.
        i.putExtra("Type", "Image");
        i.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(i);
    }
}
