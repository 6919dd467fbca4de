// Stand-in for the in-app billing library's processor (obfuscated name com.c.a.a.a.c_2). No store
// is reached: billing answers unpaid. Nothing is owned, and a purchase ends in the handler's failure
// callback b(). Only a test's own call to markOwned records an item as owned; the licence key is
// kept as given and checks nothing.
package com.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    private static final String OWNED = "billing_owned_items";

    private final Context context;
    private final f handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;

    public c_2(Context context, String licenseKey, f handler) {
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
    public static boolean a(Context context) {
        return true;
    }

    /** Connects; the handler hears c() once the caller's current work is done. */
    public void c() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) handler.c();
            }
        });
    }

    /** Whether the product is owned. */
    public boolean b(String productId) {
        return owned(context).getBoolean(productId, false);
    }

    /** Listing details of the product. */
    public l c(String productId) {
        return new l(productId);
    }

    /** Whether one-time purchases are supported. */
    public boolean f() {
        return true;
    }

    /**
     * Buys the product. Nothing can be paid here, so the handler hears b(); a product that a test
     * has marked owned is reported as purchased, a().
     */
    public void a(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (b(productId)) handler.a();
                else handler.b();
            }
        });
    }

    /** Takes an activity result meant for billing; this stand-in starts none, so claims none. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Disconnects: the handler hears nothing more. */
    public void d() {
        released = true;
    }
}
