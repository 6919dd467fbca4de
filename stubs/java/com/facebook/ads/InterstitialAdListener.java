// Stand-in for the ad library's interstitial listener (com.facebook.ads), cut to the one callback the
// app implements.
package com.facebook.ads;

public interface InterstitialAdListener {

    /** The interstitial was closed. */
    void onInterstitialDismissed();
}
