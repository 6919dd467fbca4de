package welnetor.dialer.vault.hide.photos.videos;

import android.content.Context;
import android.content.SharedPreferences;

import c.a.a.a_2;

final class FirstRunDialogListener
        implements c.a.a.g {
    private a_2 dialog;
    private SplashActivity activity;

    FirstRunDialogListener(SplashActivity activity, a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        dialog.dismiss();
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("DialerVault", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isfirstrun", false);
        editor.commit();
        activity.finish();
    }

}
