/*
 * Walks the remove-ads flow starting from HomeActivity. The remove-ads button opens
 * RemoveAdsActivity, which lists four tiers. A tier that is not owned fails with a toast. An owned
 * tier sets the purchased flag and ends in a thank-you dialog and a restart dialog that finish
 * both screens. Screens built afterwards add nothing to their ad container.
 */
package welnetor.dialer.vault.hide.photos.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnetor.dialer.vault.hide.photos.videos.CalculatorActivityTest.inLatestDialog;
import static welnetor.dialer.vault.hide.photos.videos.CalculatorActivityTest.next;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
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
public class RemoveAdsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Drains the main looper after each click, so toasts and dialogs posted by the billing
     * callbacks exist before the asserts run.
     */
    private void tap(RemoveAdsActivity ads, int id) {
        ads.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tiersAreListedUnpaidPurchaseFailsOwnedOneRemovesAdsAfterRestart() {
        // AlertDialog=false stops HomeActivity from showing its storage Instruction dialog.
        context.getSharedPreferences("DialerVault", 0).edit().putBoolean("AlertDialog", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_remove_ads).performClick();
        // The intent Home started is only recorded by Robolectric, so it is read back and then
        // used to build RemoveAdsActivity by hand.
        Intent opened = next(home);
        assertEquals(RemoveAdsActivity.class.getName(), opened.getComponent().getClassName());
        RemoveAdsActivity ads = Robolectric.buildActivity(RemoveAdsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove ads silver", ((TextView) ads.findViewById(R.id.tv_silver_desc)).getText().toString());
        assertEquals("Remove ads gold", ((TextView) ads.findViewById(R.id.tv_gold_desc)).getText().toString());
        assertEquals("Remove ads platinum", ((TextView) ads.findViewById(R.id.tv_platinum_desc)).getText().toString());
        assertEquals("Remove ads diamond", ((TextView) ads.findViewById(R.id.tv_diamond_desc)).getText().toString());
        // The diamond price is read after the looper drains and must not be empty, because the
        // thank-you message later embeds this exact string.
        String price = ((TextView) ads.findViewById(R.id.tv_diamond_price)).getText().toString();
        assertFalse(price.isEmpty());

        // Platinum is not owned, so its purchase fails and the purchased flag stays false.
        tap(ads, R.id.btnBuyPlatinum);
        assertEquals("Purchase Failed! Please Try After Some Time.", ShadowToast.getTextOfLatestToast());
        assertFalse(DataSpec.isRemoveAdsPurchased(context));

        // Only the diamond product is marked owned, and buying it sets isRemoveAdsPurchased.
        BillingProcessor.markOwned(context, "welnetor.dialer.vault.hide.photos.videos.remove_ads_diamond");
        tap(ads, R.id.btnBuyDiamond);
        assertTrue(DataSpec.isRemoveAdsPurchased(context));
        assertNotNull(inLatestDialog("Thank you for supporting us with " + price + " . Now enjoy Ad free version of this app"));
        inLatestDialog("Ok").performClick();
        // Restart Now finishes both the ads screen and Home, which was still open underneath.
        inLatestDialog("Restart Now").performClick();
        assertTrue(ads.isFinishing());
        assertTrue(home.isFinishing());

        // After the restart no banner is added and the remove-ads button is gone.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A new Home and a new ads screen add no child to the adView container once ads are
        // bought.
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.adView)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.iv_remove_ads).getVisibility());
        ads = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) ads.findViewById(R.id.adView)).getChildCount());
        tap(ads, R.id.iv_back);
        assertTrue(ads.isFinishing());
    }
}
