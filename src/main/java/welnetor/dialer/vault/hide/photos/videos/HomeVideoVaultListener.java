/*
 * Opens VaultActivity with Type Video and the home screen's fakePasscode flag, so the vault lists
 * the fakevideo folder instead of video.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class HomeVideoVaultListener implements GummyButton.OnClickListener {

    private HomeActivity activity;

    HomeVideoVaultListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {
        Intent i = new Intent(this.activity, VaultActivity.class);
        i.putExtra("Type", "Video");
        i.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(i);
    }
}
