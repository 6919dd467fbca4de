/*
 * Starts RemoveAdsActivity on top of the home screen when the GummyButton is clicked, leaving
 * HomeActivity in the back stack.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import com.gummybutton.GummyButton;

final class HomeRemoveAdsListener implements GummyButton.OnClickListener {

    private HomeActivity activity;

    HomeRemoveAdsListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick() {

        this.activity.startActivity(new Intent(this.activity, RemoveAdsActivity.class));
    }
}
