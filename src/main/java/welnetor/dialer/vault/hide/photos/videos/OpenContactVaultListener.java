/*
 * Opens ContactVaultActivity and forwards the home screen's fakePasscode as the FakePasscode
 * extra; unlike the audio and file buttons, it sets no Type extra.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class OpenContactVaultListener implements GummyButton.OnClickListener{

    private HomeActivity activity;

    OpenContactVaultListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent(this.activity, ContactVaultActivity.class);
        intent.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(intent);
    }
}
