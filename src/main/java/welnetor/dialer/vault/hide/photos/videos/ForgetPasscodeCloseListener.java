package welnetor.dialer.vault.hide.photos.videos;

/**
 * Button callback that closes the forgotten-passcode screen.
 */
final class ForgetPasscodeCloseListener implements com.gummybutton.c_2 {

    private ForgetPasscodeActivity activity;

    ForgetPasscodeCloseListener(ForgetPasscodeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.finish();
    }
}
