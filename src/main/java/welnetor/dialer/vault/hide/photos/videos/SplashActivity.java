/*
 * Decides where the app goes at launch. On a first run, it makes MainLauncher the active launcher
 * entry, disables MainLauncherCalc and shows a restore-purchases dialog that cannot be cancelled.
 * On later runs, it copies the remove-ads and calculator-theme ownership from the billing
 * processor into stored flags. It then opens CalculatorActivity if the theme is applied, or resets
 * the launcher entry and opens DialerMainActivity, and finishes itself. onBillingInitialized
 * repeats the same flag copy once billing is ready.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import in.myinnos.library.AppIconNameChanger;
import libs.mjn.prettydialog.PrettyDialog;
import com.anjlab.android.iab.v3.BillingProcessor;

public class SplashActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private BillingProcessor billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Billing is started before the branch below because the non-first-run path queries
        // isPurchased directly in onCreate.
        billingHelper = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        billingHelper.initialize();

        // The default of true means a missing key counts as a first run.
        boolean isFirstRun = getSharedPreferences("DialerVault",
                Context.MODE_PRIVATE).getBoolean("isfirstrun", true);
        if (isFirstRun){
            List<String> disabledActivities = new ArrayList<String>();
            disabledActivities.add("welnetor.dialer.vault.hide.photos.videos.MainLauncherCalc");
            // Marks MainLauncher as the active entry and disables MainLauncherCalc, applied
            // immediately by setNow.
            new AppIconNameChanger.Builder(this)
                    .activeName("welnetor.dialer.vault.hide.photos.videos.MainLauncher")
                    .disableNames(disabledActivities)
                    .packageName("welnetor.dialer.vault.hide.photos.videos")
                    .build()
                    .setNow();
            PrettyDialog pDialog = new PrettyDialog(this);
            pDialog.setTitle("Restore Purchases!");
            pDialog.setCancelable(false);
            pDialog.setMessage("If you have purchased In-App items previously then please restart this app to restore all previously purchased items!");
            pDialog.setIcon(R.drawable.pdlg_icon_info);
            // The dialog's only button gets a listener that holds this activity and the dialog.
            pDialog.addButton("Restart App", R.color.pdlg_color_white, R.color.pdlg_color_green,
                    new FirstRunDialogListener(this, pDialog));
            pDialog.show();
        }else {


            // Owning any one of the four tiers sets the flag; for example, owning only gold gives
            // true. If none is owned, the stored flag is set back to false.
            if (billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_silver") ||
                    billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_gold") ||
                    billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_platinum") ||
                    billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_diamond")) {
                DataSpec.setRemoveAdsPurchased(SplashActivity.this, true);
            } else {
                DataSpec.setRemoveAdsPurchased(SplashActivity.this, false);
            }

            // The theme flag mirrors billingHelper.isPurchased on every non-first launch, so it is
            // cleared again when it reports false.
            DataSpec.setCalculatorThemePurchased(SplashActivity.this,
                    billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.calculator_vault_theme"));

            // When the calculator theme is applied, the launcher entries are left as they are and
            // the calculator screen opens instead.
            if (DataSpec.isCalculatorThemeApplied(SplashActivity.this)){
                Intent intent = new Intent(this, CalculatorActivity.class);
                startActivity(intent);
                finish();
            }else {
                List<String> disabledActivities = new ArrayList<String>();
                disabledActivities.add("welnetor.dialer.vault.hide.photos.videos.MainLauncherCalc");
                // This is the same launcher switch as on first run, so the dialer entry is
                // restored whenever the calculator theme is not applied.
                new AppIconNameChanger.Builder(this)
                        .activeName("welnetor.dialer.vault.hide.photos.videos.MainLauncher")
                        .disableNames(disabledActivities)
                        .packageName("welnetor.dialer.vault.hide.photos.videos")
                        .build()
                        .setNow();
                Intent intent = new Intent(this, DialerMainActivity.class);
                startActivity(intent);
                // finish removes the splash screen from the back stack, so pressing Back from the
                // next screen does not return here.
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results not claimed by the billing processor fall through to the default handling.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (billingHelper != null)
            billingHelper.release();
        super.onDestroy();
    }

    @Override
    public void onProductPurchased() {
        //do nothing
    }

    @Override
    public void onBillingError() {
        //do nothing
    }

    @Override
    public void onBillingInitialized() {
        // This repeats the onCreate flag copy as a single OR expression. Because it runs when
        // billing reports ready, it can replace the values stored during onCreate.
        DataSpec.setRemoveAdsPurchased(SplashActivity.this, billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_silver") ||
                billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_gold") ||
                billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_platinum") ||
                billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.remove_ads_diamond"));
        DataSpec.setCalculatorThemePurchased(SplashActivity.this,
                billingHelper.isPurchased("welnetor.dialer.vault.hide.photos.videos.calculator_vault_theme"));
    }
}
