/*
 * When its button is pressed, finishes the break-in alert screen it was built with.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.gummybutton.GummyButton;

final class BreakInAlertCloseListener implements GummyButton.OnClickListener {

    private BreakInAlertActivity activity;

    BreakInAlertCloseListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick()
    {
        activity.finish();
    }
}
