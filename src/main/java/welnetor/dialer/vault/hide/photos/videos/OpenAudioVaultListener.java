/*
 * Opens VaultActivity in audio mode by passing "Audio" as the Type extra, and forwards the home
 * screen's fakePasscode under the FakePasscode extra.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class OpenAudioVaultListener implements GummyButton.OnClickListener{

    private HomeActivity activity;

    OpenAudioVaultListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent(this.activity, VaultActivity.class);
        intent.putExtra("Type", "Audio");
        intent.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(intent);
    }
}
