/*
 * Takes two launches through the manifest's launcher alias and saves each as a PNG. The first is a
 * fresh install, drawn with whatever dialog it showed. The second comes after first run is marked
 * done and a security question and passcode are stored. For it, the activity that the launch
 * starts is built as DialerMainActivity and then drawn.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Starts the app as a launcher would and saves what it shows: run with
 * mvn -B -ntp test -Dtest=LauncherStart (not part of the plain test run: native graphics).
 * target/screens/first-run.png is a fresh install; target/screens/dialer.png the next launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {

    /** Resolves the enabled MAIN/LAUNCHER alias of the manifest and starts the activity it targets. */
    static Activity launch(Context context) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match of the query. An empty result makes get(0) throw
        // IndexOutOfBoundsException instead of launching anything.
        ActivityInfo alias = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        Intent intent = new Intent(main).setClassName(context, alias.name);
        // alias.name is the activity-alias, so the class to build is its targetActivity, while the
        // intent still names the alias as its component.
        Class<? extends Activity> target = Class.forName(alias.targetActivity).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    private static void save(Activity activity, Dialog dialog, String name) throws Exception {
        // Drains the main looper so that layout and posted work finish before the decor view is
        // sized and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. With 360x640dp at xhdpi (2x), that is at most
        // 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // The dialog's window is drawn centred over the activity, offset by half the
            // difference in size. For example, a 600 px wide box on a 720 px screen gets an x
            // offset of 60.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // The paths are relative to the working directory, and mkdirs creates target/screens if it
        // is missing.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + name);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLatestDialog may be null if no dialog was shown, and save then draws only the
        // activity.
        save(launch(app), ShadowDialog.getLatestDialog(), "first-run.png");

        // Marks first run and the intro as done and stores a question and passcode. The second
        // launch is then expected to start another activity, and its recorded intent is reused to
        // build DialerMainActivity.
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("isfirstrun", false).putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
        DataSpec.setPasscode(app, "1234");
        Intent next = shadowOf(launch(app)).getNextStartedActivity();
        save(Robolectric.buildActivity(DialerMainActivity.class, next).setup().get(), null, "dialer.png");
    }
}
