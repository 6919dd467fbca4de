/*
 * Robolectric tests of HideAppIconActivity. One checks the hint row's name and launcher icon, and
 * that the try-now button opens the system app-details screen for this package. It then applies
 * the calculator theme through DataSpec, builds a new activity and checks that the name changes,
 * so it covers what setup reads rather than a live update. The other starts with the hide flag set
 * through DataSpec and taps the switch row. It then checks the switch, its status text, the stored
 * preference and the enabled state of the MainLauncher component.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class HideAppIconTest {

    /**
     * Robolectric gives each test a fresh application, so flags written through DataSpec here do
     * not carry over into the other test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hintShowsTheListedIconAndNameAndTryNowOpensAppInfo() {
        HideAppIconActivity activity = Robolectric.buildActivity(HideAppIconActivity.class).setup().get();
        assertEquals("Dialer", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        ImageView icon = activity.findViewById(R.id.ic_vaultdroid_hint_hideicon);
        // getCreatedFromResId compares the resource the drawable was loaded from, not its pixels,
        // so only the round dialer mipmap passes.
        assertEquals(R.mipmap.ic_launcher_round_dialer, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.btn_trynow_managespace).performClick();
        // Robolectric records started intents instead of launching them; this takes the one the
        // try-now button fired.
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        // The data URI has the form "package:<application id>", which the settings screen uses to
        // pick the app.
        assertEquals("package:" + activity.getPackageName(), info.getDataString());

        // Only the theme flag changes here; the icon is not checked again for the calculator case.
        DataSpec.setCalculatorThemeApplied(context, true);
        activity = Robolectric.buildActivity(HideAppIconActivity.class).setup().get();
        assertEquals("Calculator", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void tappingTheRowOfAHiddenIconShowsTheLauncherAgain() {
        DataSpec.setHideAppIcon(context, true);
        HideAppIconActivity activity = Robolectric.buildActivity(HideAppIconActivity.class).setup().get();
        SwitchCompat hide = activity.findViewById(R.id.switch_hideicon);
        assertTrue(hide.isChecked());
        assertEquals("Enabled", ((TextView) activity.findViewById(R.id.txt_hideicon)).getText().toString());

        // The tap goes to the row container, not the switch itself, so the row must forward it to
        // the switch.
        activity.findViewById(R.id.btn_hideicon_switch).performClick();
        assertFalse(hide.isChecked());
        assertEquals("Disabled", ((TextView) activity.findViewById(R.id.txt_hideicon)).getText().toString());
        // The default passed is true, so a missing key fails the check; only an explicit stored
        // false passes.
        assertFalse(context.getSharedPreferences("DialerVault", 0).getBoolean("hideappicon", true));
        // The expected value is the explicit ENABLED state, not DEFAULT, so the code must set the
        // MainLauncher alias state itself when unhiding.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".MainLauncher")));
    }
}
