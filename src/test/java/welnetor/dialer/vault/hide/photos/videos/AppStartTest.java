/*
 * Checks application-wide behavior: the application prepares an interstitial ad and fills banner
 * containers unless the remove-ads purchase is stored, and it reacts to a secret code dialed as an
 * outgoing call. The dial helper sends an ordered new-outgoing-call broadcast whose final receiver
 * reads back the result data, so a null result means the call was cancelled. The secret code is
 * "##" plus the passcode; it opens the dialer lock screen in a new task. When that screen cannot
 * be started, it re-enables the launcher icon and clears the hide-icon preference.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The Robolectric application is the app's own MyApplication, so its fields and methods can be
     * driven directly.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appPreparesAdsUnlessRemoveAdsIsOwned() {
        assertSame(app, MyApplication.getInstance());
        InterstitialAd first = app.interstitialAd;
        assertTrue(first.isAdLoaded());
        // Showing the interstitial replaces it with a freshly loaded one, so the next show has an
        // ad ready.
        app.showInterstitialAd();
        assertNotSame(first, app.interstitialAd);
        assertTrue(app.interstitialAd.isAdLoaded());

        LinearLayout banner = new LinearLayout(app);
        app.loadBannerAd(banner);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A null active network means offline; loadBannerAd then hides the container instead of
        // adding a banner.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LinearLayout offline = new LinearLayout(app);
        app.loadBannerAd(offline);
        assertEquals(View.GONE, offline.getVisibility());

        DataSpec.setRemoveAdsPurchased(app, true);
        // Clearing the field before onCreate shows that, with remove-ads owned, onCreate leaves it
        // null rather than loading a new ad.
        app.interstitialAd = null;
        app.onCreate();
        assertNull(app.interstitialAd);
        LinearLayout none = new LinearLayout(app);
        app.loadBannerAd(none);
        assertEquals(0, none.getChildCount());
    }

    private String[] dial(String number) {
        // One-element array so the anonymous receiver can write its result back; "unset" shows if
        // the receiver never ran.
        final String[] result = {"unset"};
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        // The initial result data is the number itself; a receiver that lets the call through
        // leaves it as is, one that cancels it sets null. The final receiver passed here runs
        // after all other receivers.
        app.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        // Ordered broadcasts are delivered on the main looper, so idling runs every receiver
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void secretCodeCancelsTheCallAndOpensTheLockScreen() {
        DataSpec.setPasscode(app, "1234");
        assertEquals("5551234", dial("5551234")[0]);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With passcode 1234, "##1234" is the secret code: the result comes back null and the lock
        // screen is started.
        assertNull(dial("##1234")[0]);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DialerMainActivity.class.getName(), opened.getComponent().getClassName());
        // Starting an activity from outside an activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void secretCodeWithoutTheScreenShowsTheLauncherIconAgain() {
        DataSpec.setPasscode(app, "1234");
        DataSpec.setHideAppIcon(app, true);
        PackageManager pm = app.getPackageManager();
        // The launcher entry is a component named after the package plus ".MainLauncher".
        ComponentName launcher = new ComponentName(app, app.getPackageName() + ".MainLauncher");
        pm.setComponentEnabledSetting(launcher, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(app, DialerMainActivity.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // checkActivities(true) makes startActivity throw when the target cannot be resolved, so
        // with the lock screen disabled the test expects the launcher icon to be restored instead.
        shadowOf(app).checkActivities(true);
        dial("##1234");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        // The default true makes the check fail if the hide-icon key was never written as false.
        assertEquals(false, app.getSharedPreferences("DialerVault", 0).getBoolean("hideappicon", true));
    }
}
