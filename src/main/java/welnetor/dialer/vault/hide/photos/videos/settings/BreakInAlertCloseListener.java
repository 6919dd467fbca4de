package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Back button of the break-in alert screen; it finishes the activity.
 */
final class BreakInAlertCloseListener implements com.gummybutton.c_2 {

    private BreakInAlertActivity activity;

    BreakInAlertCloseListener(BreakInAlertActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.finish();
    }
}
