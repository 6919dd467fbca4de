// Stand-in for the in-app billing library's processor (com.anjlab.android.iab.v3). No store is
// reached: billing answers unpaid. Nothing is owned, and a purchase ends in the handler's failure
// callback onBillingError(). Only a test's own call to markOwned records an item as owned; the
// licence key is kept as given and checks nothing.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {

    private static final String OWNED = "billing_owned_items";

    private final Context context;
    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    /** For tests only: records a product as owned, as if bought earlier. */
    public static void markOwned(Context context, String productId) {
        owned(context).edit().putBoolean(productId, true).commit();
    }

    private static SharedPreferences owned(Context context) {
        return context.getApplicationContext().getSharedPreferences(OWNED, Context.MODE_PRIVATE);
    }

    /** Whether the billing service is there to ask. */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** Connects; the handler hears onBillingInitialized() once the caller's current work is done. */
    public void initialize() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) handler.onBillingInitialized();
            }
        });
    }

    /** Whether the product is owned. */
    public boolean isPurchased(String productId) {
        return owned(context).getBoolean(productId, false);
    }

    /** Listing details of the product. */
    public SkuDetails getPurchaseListingDetails(String productId) {
        return new SkuDetails(productId);
    }

    /** Whether one-time purchases are supported. */
    public boolean isOneTimePurchaseSupported() {
        return true;
    }

    /**
     * Buys the product. Nothing can be paid here, so the handler hears onBillingError(); a product
     * that a test has marked owned is reported as purchased, onProductPurchased().
     */
    public void purchase(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (isPurchased(productId)) handler.onProductPurchased();
                else handler.onBillingError();
            }
        });
    }

    /** Takes an activity result meant for billing; this stand-in starts none, so claims none. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Disconnects: the handler hears nothing more. */
    public void release() {
        released = true;
    }

    /** What the app hears from billing, cut to the three callbacks it implements. */
    public interface IBillingHandler {

        /** A product was purchased. */
        void onProductPurchased();

        /** A purchase or a billing request failed. */
        void onBillingError();

        /** Billing is ready: owned items and listing details can be read. */
        void onBillingInitialized();
    }
}
