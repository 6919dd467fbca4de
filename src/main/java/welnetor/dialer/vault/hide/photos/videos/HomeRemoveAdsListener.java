package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;

/**
 * Opens the remove-ads screen and keeps the home screen below it.
 */
final class HomeRemoveAdsListener implements com.gummybutton.c_2 {

    private HomeActivity activity;

    HomeRemoveAdsListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {

        this.activity.startActivity(new Intent(this.activity, RemoveAdsActivity.class));
    }
}
