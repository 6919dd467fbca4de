package welnetor.dialer.vault.hide.photos.videos;

final class SettingsCancelListener implements com.gummybutton.c_2 {
    private SettingsActivity activity;

    SettingsCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.finish();
    }

}
