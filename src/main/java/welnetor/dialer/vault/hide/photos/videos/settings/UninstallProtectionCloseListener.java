/*
 * When its close button is pressed, finishes the uninstall protection screen it was built with.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import com.gummybutton.GummyButton;

final class UninstallProtectionCloseListener implements GummyButton.OnClickListener
{
    private UninstallProtectionActivity activity;

    UninstallProtectionCloseListener(UninstallProtectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick()
    {
        activity.finish();
    }
}
