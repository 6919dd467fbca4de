package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Back button of the fake PIN screen; it finishes the activity.
 */
final class FakePinCloseListener implements com.gummybutton.c_2 {

    private FakePINActivity activity;

    FakePinCloseListener(FakePINActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.finish();
    }
}
