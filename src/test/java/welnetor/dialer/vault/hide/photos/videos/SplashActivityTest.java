/*
 * Drives the launch screen through LauncherStart.launch in two situations. On a first run with the
 * calculator launcher alias enabled, it must switch the app to the dialer alias and show a restart
 * dialog that cannot be cancelled. On later runs it must clear the remove-ads flag and forward to
 * the dialer or the calculator lock screen, depending on the theme flag. Both tests read state
 * through the same application, package manager and "DialerVault" preferences.
 */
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
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

/** Launches start through the manifest's enabled launcher alias (LauncherStart.launch). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();
    /**
     * Both names are activity aliases formed from the package name plus a suffix; the tests set
     * and read their enabled state through this package manager.
     */
    private final ComponentName dialerAlias = new ComponentName(app, app.getPackageName() + ".MainLauncher");
    private final ComponentName calcAlias = new ComponentName(app, app.getPackageName() + ".MainLauncherCalc");

    private Activity launch() throws Exception {
        return LauncherStart.launch(app);
    }

    @Test
    public void firstLaunchSwitchesToTheDialerIconAndAsksToRestart() throws Exception {
        // Enabling the calculator alias first creates the state that the first-run path has to
        // undo: afterwards the dialer alias must be enabled and the calculator alias disabled.
        pm.setComponentEnabledSetting(calcAlias, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        Activity splash = launch();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(dialerAlias));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(calcAlias));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches by displayed text, so the first match is the restart button.
        // Tapping it must record the first run as done ("isfirstrun" false), finish the splash and
        // start no further activity.
        dialog.getWindow().getDecorView().findViewsWithText(buttons, "Restart App", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertFalse(app.getSharedPreferences("DialerVault", 0).getBoolean("isfirstrun", true));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchesSyncUnpaidBillingAndOpenTheLockScreen() throws Exception {
        // Marks the first run as done and the intro as seen, and stores a question and a passcode,
        // so the launch takes the later-launch path. The remove-ads flag is set to true only so
        // the test can see it cleared.
        app.getSharedPreferences("DialerVault", 0).edit().putBoolean("isfirstrun", false).putBoolean("AppIntro", true).commit();
        DataSpec.setSecurityQuestion(app, "Pet?");
        DataSpec.setPasscode(app, "1234");
        DataSpec.setRemoveAdsPurchased(app, true);
        Activity splash = launch();
        assertFalse(DataSpec.isRemoveAdsPurchased(app));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), next.getComponent().getClassName());

        // With the calculator theme flag on, the same launch goes to CalculatorActivity instead of
        // DialerMainActivity.
        DataSpec.setCalculatorThemeApplied(app, true);
        splash = launch();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
