package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Back button of the hide app icon screen; it finishes the activity.
 */
final class HideAppIconCloseListener implements com.gummybutton.c_2 {

    private HideAppIconActivity activity;

    HideAppIconCloseListener(HideAppIconActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.finish();
    }
}
