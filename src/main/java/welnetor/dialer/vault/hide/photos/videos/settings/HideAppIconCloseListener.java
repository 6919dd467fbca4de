/*
 * When its close button is pressed, finishes the hide app icon screen it was built with.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.gummybutton.GummyButton;

final class HideAppIconCloseListener implements GummyButton.OnClickListener {

    private HideAppIconActivity activity;

    HideAppIconCloseListener(HideAppIconActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick()
    {
        activity.finish();
    }
}
