/*
 * Opens the home screen from the fake PIN settings with the FakePasscode extra set to true. The
 * fake PIN screen is not finished and stays underneath.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.view.View;

import welnetor.dialer.vault.hide.photos.videos.HomeActivity;

final class FakePinHomeListener implements View.OnClickListener {

    private FakePINActivity activity;

    FakePinHomeListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("FakePasscode", true);

        activity.startActivity(intent);
    }
}
