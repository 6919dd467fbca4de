// Stand-in for the ad library's interstitial ad (obfuscated name com.facebook.ads.q). There is no
// ad network here: a load completes at once with no content, and showing it closes it at once,
// which the listener hears.
package com.facebook.ads;

import android.content.Context;

public class q {

    private b_2 listener;
    private boolean loaded;

    public q(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        loaded = true;
    }

    /** Whether the ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the ad; an empty ad closes at once. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.a();
    }
}
