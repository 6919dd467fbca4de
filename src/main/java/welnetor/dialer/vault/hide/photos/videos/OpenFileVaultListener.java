/*
 * Opens the same VaultActivity as the audio button, told apart only by the "File" Type extra, and
 * also forwards the home screen's fakePasscode as FakePasscode.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class OpenFileVaultListener implements GummyButton.OnClickListener{

    private HomeActivity activity;

    OpenFileVaultListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent(this.activity, VaultActivity.class);
        intent.putExtra("Type", "File");
        intent.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(intent);
    }
}
