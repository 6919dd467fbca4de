package welnetor.dialer.vault.hide.photos.videos;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import welnetor.dialer.vault.hide.photos.videos.view.PermissionSlideFragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide1Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide1aFragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide2Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide3Fragment;
import welnetor.dialer.vault.hide.photos.videos.view.Slide4Fragment;

public class AppIntroActivity extends MaterialIntroActivity {
    /**
     * commit writes synchronously, so the "AppIntro" flag is stored before the next screen checks
     * it. finish keeps the intro off the back stack.
     */
    public final void onFinish() {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("DialerVault", Context.MODE_PRIVATE).edit();
        editor.putBoolean("AppIntro", true);
        editor.commit();
        Intent intent = new Intent(getApplicationContext(), SecurityQuestionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate sets up content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        addSlide(new Slide1Fragment());
        addSlide(new Slide1aFragment());
        addSlide(new Slide2Fragment());
        addSlide(new Slide3Fragment());
        addSlide(new Slide4Fragment());
        // The permission slide is added only on API 23 and up, where permissions are granted at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addSlide(new PermissionSlideFragment());
        }
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
