package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import java.util.ArrayList;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/**
 * Starts the app as a launcher would: the enabled MAIN/LAUNCHER alias of the manifest. Each start
 * saves the screen it shows under target/screens (first-run.png, dialer.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();
    private final ComponentName dialerAlias = new ComponentName(app, app.getPackageName() + ".MainLauncher");
    private final ComponentName calcAlias = new ComponentName(app, app.getPackageName() + ".MainLauncherCalc");

    /** Resolves the enabled launcher alias and starts the activity it targets. */
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo alias = pm.queryIntentActivities(main, 0).get(0).activityInfo;
        Intent intent = new Intent(main).setClassName(app, alias.name);
        Class<? extends Activity> target = Class.forName(alias.targetActivity).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    private static void save(Activity activity, Dialog dialog, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstLaunchSwitchesToTheDialerIconAndAsksToRestart() throws Exception {
        pm.setComponentEnabledSetting(calcAlias, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        Activity splash = launch();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(dialerAlias));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(calcAlias));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        save(splash, dialog, "first-run.png");

        ArrayList<View> buttons = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(buttons, "Restart App", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertFalse(app.getSharedPreferences("DialerVault", 0).getBoolean("isfirstrun", true));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchesSyncUnpaidBillingAndOpenTheLockScreen() throws Exception {
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("isfirstrun", false).putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
        DataSpec.setPasscode(app, "1234");
        DataSpec.setRemoveAdsPurchased(app, true);
        Activity splash = launch();
        assertFalse(DataSpec.isRemoveAdsPurchased(app));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());
        save(Robolectric.buildActivity(DialerMainActivity.class, next).setup().get(), null, "dialer.png");

        DataSpec.setCalculatorThemeApplied(app, true);
        splash = launch();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
