// Stand-in for the ad library's interstitial ad (com.facebook.ads). There is no ad network here: a
// load completes at once with no content, and showing it closes it at once, which the listener
// hears.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void loadAd() {
        loaded = true;
    }

    /** Whether the ad is loaded and not yet shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad; an empty ad closes at once. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onInterstitialDismissed();
    }
}
