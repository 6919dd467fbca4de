/*
 * Shows four ad-removal tiers (silver, gold, platinum and diamond) and records a purchase.
 * onCreate starts the billing processor, looks up the views and gives each button its own listener
 * object built with this activity. When billing is ready, onBillingInitialized loads the listing
 * details into fields and fills the price and description views from them. onProductPurchased
 * stores the remove-ads flag and shows a dialog quoting the price of the tier picked by
 * purchasedIndex. Activity results go to the billing processor first, and onDestroy releases it.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gummybutton.GummyButton;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import libs.mjn.prettydialog.PrettyDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

public class RemoveAdsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private TextView silverTitle;
    private TextView silverDesc;
    private TextView silverPrice;

    private TextView goldTitle;
    private TextView goldDesc;
    private TextView goldPrice;

    private TextView platinumTitle;
    private TextView platinumDesc;
    private TextView platinumPrice;

    private TextView diamondTitle;
    private TextView diamondDesc;
    private TextView diamondPrice;

    private GummyButton backButton;
    private GummyButton buyDiamondButton;

    private GummyButton buyGoldButton;

    private GummyButton buyPlatinumButton;

    private GummyButton buySilverButton;

    private SkuDetails silverDetails;
    private SkuDetails goldDetails;
    private SkuDetails platinumDetails;
    private SkuDetails diamondDetails;

    /**
     * The billing processor is created in onCreate with this activity as its callback handler and
     * released in onDestroy.
     */
    BillingProcessor billingHelper;

    /**
     * Tier selector read by onProductPurchased: 1 is silver, 2 gold, 3 platinum and 4 diamond. Any
     * other value, including the default 0, matches no case, so the dialog shows no message.
     */
    int purchasedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, so the title bar is removed and
        // fullscreen is set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        // onBillingInitialized() writes into the price and description views, so those fields must
        // be assigned before that callback can run.
        billingHelper = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        billingHelper.initialize();

        // The banner ad is placed into the adView container of this layout.
        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));

        backButton = (GummyButton)findViewById(R.id.iv_back);

        goldTitle = (TextView)findViewById(R.id.tv_gold);
        silverTitle = (TextView)findViewById(R.id.tv_silver);
        silverDesc = (TextView)findViewById(R.id.tv_silver_desc);
        goldDesc = (TextView)findViewById(R.id.tv_gold_desc);
        goldPrice = (TextView)findViewById(R.id.tv_gold_price);
        silverPrice = (TextView)findViewById(R.id.tv_silver_price);

        platinumTitle = (TextView)findViewById(R.id.tv_platinum);
        platinumDesc = (TextView)findViewById(R.id.tv_platinum_desc);
        platinumPrice = (TextView)findViewById(R.id.tv_platinum_price);

        diamondTitle = (TextView)findViewById(R.id.tv_diamond);
        diamondDesc = (TextView)findViewById(R.id.tv_diamond_desc);
        diamondPrice = (TextView)findViewById(R.id.tv_diamond_price);

        buySilverButton = (GummyButton)findViewById(R.id.btnBuySilver);
        buyGoldButton = (GummyButton)findViewById(R.id.btnBuyGold);
        buyPlatinumButton = (GummyButton)findViewById(R.id.btnBuyPlatinum);
        buyDiamondButton = (GummyButton)findViewById(R.id.btnBuyDiamond);

        // Every title, description and price view is put in the selected state; a TextView that
        // uses marquee ellipsizing only scrolls while it is selected.
        goldTitle.setSelected(true);
        silverTitle.setSelected(true);

        silverDesc.setSelected(true);
        goldDesc.setSelected(true);
        goldPrice.setSelected(true);
        silverPrice.setSelected(true);

        platinumTitle.setSelected(true);
        platinumDesc.setSelected(true);
        platinumPrice.setSelected(true);

        diamondTitle.setSelected(true);
        diamondDesc.setSelected(true);
        diamondPrice.setSelected(true);

        // Each button gets a separate listener object that holds this activity.
        backButton.setAction(new CloseRemoveAdsListener(this));
        buySilverButton.setAction(new RemoveAdsPurchaseListener(this));
        buyGoldButton.setAction(new RemoveAdsGoldListener(this));
        buyPlatinumButton.setAction(new RemoveAdsPlatinumListener(this));
        buyDiamondButton.setAction(new RemoveAdsDiamondListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that billingHelper.handleActivityResult does not claim reach the default
        // handling.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The null check guards release in case billingHelper was never assigned.
        if (billingHelper != null)
            billingHelper.release();
        super.onDestroy();
    }

    /**
     * Static helper that takes the activity explicitly. The dialog cannot be cancelled, so the
     * only way out is the Restart Now button, whose listener receives both the activity and the
     * dialog.
     */
    static void showRestartDialog(RemoveAdsActivity activity) {
        PrettyDialog pDialog = new PrettyDialog(activity);
        pDialog.setTitle("Restart App!");
        pDialog.setMessage("In order to make changes and remove ads you need to restart this app.");
        pDialog.setCancelable(false);
        pDialog.setIcon(R.drawable.pdlg_icon_info);
        pDialog.addButton("Restart Now", R.color.pdlg_color_white, R.color.pdlg_color_green,
                new ExitConfirmListener2(activity, pDialog));
        pDialog.show();
    }

    @Override
    public void onProductPurchased() {
        DataSpec.setRemoveAdsPurchased(RemoveAdsActivity.this, true);

        PrettyDialog pDialog = new PrettyDialog(this);
        pDialog.setTitle("Item Purchased Successfully!");
        switch (purchasedIndex){
            case 1:
                pDialog.setMessage("Thank you for supporting us with " + silverDetails.priceText
                        + " . Now enjoy Ad free version of this app");
                break;
            case 2:
                pDialog.setMessage("Thank you for supporting us with " + goldDetails.priceText
                        + " . Now enjoy Ad free version of this app");
                break;
            case 3:
                pDialog.setMessage("Thank you for supporting us with " + platinumDetails.priceText
                        + " . Now enjoy Ad free version of this app");
                break;
            case 4:
                pDialog.setMessage("Thank you for supporting us with " + diamondDetails.priceText
                        + " . Now enjoy Ad free version of this app");
                break;
        }

        // The dialog cannot be cancelled, so it closes only through the Ok button's listener,
        // which receives this activity and the dialog.
        pDialog.setCancelable(false);
        pDialog.setIcon(R.drawable.pdlg_icon_info);
        pDialog.addButton("Ok", R.color.pdlg_color_white, R.color.pdlg_color_green,
                new RemoveAdsConfirmListener(this, pDialog));
        pDialog.show();
    }

    @Override
    public void onBillingError() {
        // Any billing error shows only this short toast; no stored state changes.
        Toast.makeText(RemoveAdsActivity.this, "Purchase Failed! Please Try After Some Time.",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized() {
        // The four product ids are looked up once per initialization, and the results are kept in
        // fields so onProductPurchased can quote the same prices later.
        silverDetails = billingHelper.getPurchaseListingDetails("welnetor.dialer.vault.hide.photos.videos.remove_ads_silver");
        goldDetails = billingHelper.getPurchaseListingDetails("welnetor.dialer.vault.hide.photos.videos.remove_ads_gold");
        platinumDetails = billingHelper.getPurchaseListingDetails("welnetor.dialer.vault.hide.photos.videos.remove_ads_platinum");
        diamondDetails = billingHelper.getPurchaseListingDetails("welnetor.dialer.vault.hide.photos.videos.remove_ads_diamond");

        // Each priceText goes into a price view and each description into a description view; the
        // purchase message reuses the same priceText.
        silverPrice.setText(silverDetails.priceText);
        goldPrice.setText(goldDetails.priceText);
        platinumPrice.setText(platinumDetails.priceText);
        diamondPrice.setText(diamondDetails.priceText);

        silverDesc.setText(silverDetails.description);
        goldDesc.setText(goldDetails.description);
        platinumDesc.setText(platinumDetails.description);
        diamondDesc.setText(diamondDetails.description);

    }
}
