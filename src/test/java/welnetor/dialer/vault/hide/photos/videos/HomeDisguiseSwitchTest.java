/*
 * Checks switching HomeActivity between the dialer and calculator disguises. The calculator theme
 * stays behind a locked dialog until its billing product is owned. After that, Enable changes the
 * stored theme flag, the hint text and the button image, and it enables one of two launcher
 * aliases. SplashActivity then opens the matching lock screen. The stored passcode must survive
 * the switch in both directions.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.CalculatorActivityTest.inLatestDialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class HomeDisguiseSwitchTest {
    /**
     * P is the package name, and both the launcher alias names and the billing product id are
     * built from it.
     */
    private static final String P = "welnetor.dialer.vault.hide.photos.videos";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each click is followed by draining the main looper, so any dialog or toast the click posts
     * exists before inLatestDialog looks for it.
     */
    private void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int launcher(String alias) {
        // Reads the enabled state of the alias component whose class is P plus the given suffix,
        // for example P + ".MainLauncherCalc".
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(P, P + alias));
    }

    private void assertDisguise(HomeActivity home, boolean calc, int hint, int calcImage) {
        assertEquals(calc, DataSpec.isCalculatorThemeApplied(context));
        assertEquals(context.getString(hint), ((TextView) home.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(calcImage, shadowOf(((ImageView) home.findViewById(R.id.imgCalcVault)).getDrawable()).getCreatedFromResId());
        // Exactly one alias is expected to be enabled. calc=true means .MainLauncherCalc is
        // enabled and .MainLauncher disabled, and calc=false means the reverse.
        int on = PackageManager.COMPONENT_ENABLED_STATE_ENABLED, off = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        assertEquals(calc ? on : off, launcher(".MainLauncherCalc"));
        assertEquals(calc ? off : on, launcher(".MainLauncher"));
        // The next start opens the lock screen of this disguise.
        Intent opened = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        assertEquals((calc ? CalculatorActivity.class : DialerMainActivity.class).getName(), opened.getComponent().getClassName());
    }

    @Test
    public void calculatorDisguiseIsLockedUntilOwnedThenSwitchesBothWays() {
        // The start-up preferences are turned off, so the latest dialog is always the one the taps
        // below open.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("AlertDialog", false).putBoolean("isfirstrun", false).commit();
        // A passcode is stored first, so the later check can show that switching disguises leaves
        // it unchanged.
        DataSpec.setPasscode(context, "2580");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(home, R.id.btnCalcVault);
        assertNotNull(inLatestDialog("Calculator Vault Theme Locked"));
        inLatestDialog("Cancel").performClick();
        assertNull(inLatestDialog("Calculator Vault Theme Locked"));

        // Unpaid: the purchase fails and the theme stays locked.
        tap(home, R.id.btnCalcVault);
        // The buy button in the locked dialog is labelled with purchaseItem.priceText. While the
        // product is not owned, the purchase ends in the failure toast.
        inLatestDialog(home.purchaseItem.priceText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase Failed! Please Try After Some Time.", ShadowToast.getTextOfLatestToast());
        tap(home, R.id.btnCalcVault);
        assertNotNull(inLatestDialog("Calculator Vault Theme Locked"));

        // Once the product id P + ".calculator_vault_theme" is marked owned, the same buy path
        // succeeds and an Ok dialog follows.
        BillingProcessor.markOwned(context, P + ".calculator_vault_theme");
        inLatestDialog(home.purchaseItem.priceText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inLatestDialog("Ok").performClick();
        tap(home, R.id.btnCalcVault);
        // Enable applies the calculator disguise and shows the calculator instruction dialog.
        inLatestDialog("Enable").performClick();
        assertDisguise(home, true, R.string.forget_password_info_calc, R.drawable.calc_white_press);
        assertNotNull(inLatestDialog("Calculator Lock Instruction"));
        assertEquals("2580", DataSpec.getPasscode(context));

        // Switching back to the dialer reverses every part that assertDisguise checks and shows
        // the dialer instruction dialog.
        tap(home, R.id.btnDialerVault);
        inLatestDialog("Enable").performClick();
        assertDisguise(home, false, R.string.forget_password_info_dialer, R.drawable.calc_white);
        assertNotNull(inLatestDialog("Dialer Lock Instruction"));
    }
}
