/*
 * When its close button is pressed, finishes the fake PIN screen it was built with.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.gummybutton.GummyButton;

final class FakePinCloseListener implements GummyButton.OnClickListener {

    private FakePINActivity activity;

    FakePinCloseListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick()
    {
        activity.finish();
    }
}
