/*
 * Starts SettingsActivity from the application context when clicked; HomeActivity is not finished,
 * so back returns to it.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class HomeSettingsListener implements GummyButton.OnClickListener {

    private HomeActivity activity;

    HomeSettingsListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SettingsActivity.class));
    }
}
