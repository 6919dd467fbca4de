package welnetor.dialer.vault.hide.photos.videos;

final class SecurityQuestionCancelListener implements com.gummybutton.c_2 {
    private SecurityQuestionActivity activity;

    SecurityQuestionCancelListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.finish();
    }

}
