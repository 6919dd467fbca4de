/*
 * Opens VaultActivity with Type Image and the home screen's fakePasscode flag, which makes the
 * vault list the fakeimages folder instead of images.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class HomeImageVaultListener implements GummyButton.OnClickListener {

    private HomeActivity activity;

    HomeImageVaultListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {
        Intent i = new Intent(this.activity, VaultActivity.class);
        i.putExtra("Type", "Image");
        i.putExtra("FakePasscode", this.activity.fakePasscode);
        this.activity.startActivity(i);
    }
}
