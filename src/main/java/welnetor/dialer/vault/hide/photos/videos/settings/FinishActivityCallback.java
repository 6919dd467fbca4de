package welnetor.dialer.vault.hide.photos.videos.settings;

/**
 * Callback that closes the lockscreen settings screen.
 */
final class FinishActivityCallback implements com.gummybutton.c_2 {
    private LockscreenSettingsActivity activity;

    FinishActivityCallback(LockscreenSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
