package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Back button of the uninstall protection screen; it finishes the activity.
 */
final class UninstallProtectionCloseListener implements com.gummybutton.c_2
{
    private UninstallProtectionActivity activity;

    UninstallProtectionCloseListener(UninstallProtectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.finish();
    }
}
