package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;

/**
 * Opens settings and keeps the home screen on the back stack.
 */
final class HomeSettingsListener implements com.gummybutton.c_2 {

    private HomeActivity activity;

    HomeSettingsListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SettingsActivity.class));
    }
}
