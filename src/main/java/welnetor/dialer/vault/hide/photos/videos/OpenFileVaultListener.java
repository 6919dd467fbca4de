package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;

/**
 * Opens VaultActivity on its file section, passing the current fake-passcode value along.
 */
final class OpenFileVaultListener implements com.gummybutton.c_2{

    private HomeActivity activity;

    OpenFileVaultListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(this.activity, VaultActivity.class);
        // The "Type" value picks which vault VaultActivity shows; here it is "File".
        intent.putExtra("Type", "File");
        intent.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(intent);
    }
}
