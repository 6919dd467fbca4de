package welnetor.dialer.vault.hide.photos.videos;

/**
 * Routes the button through onBackPressed, so any back handling on the home screen also applies.
 */
final class HomeBackListener implements com.gummybutton.c_2 {

    private HomeActivity activity;

    HomeBackListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a() {

        activity.onBackPressed();
    }
}
