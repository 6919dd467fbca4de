/*
 * Routes the back button's click to HomeActivity.onBackPressed, so it behaves like the system back
 * key.
 */
package welnetor.dialer.vault.hide.photos.videos;

import com.gummybutton.GummyButton;

final class HomeBackListener implements GummyButton.OnClickListener {

    private HomeActivity activity;

    HomeBackListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {

        activity.onBackPressed();
    }
}
