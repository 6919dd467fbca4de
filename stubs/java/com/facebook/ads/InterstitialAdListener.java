// Stand-in for the ad library's interstitial listener (obfuscated name com.facebook.ads.b_2), cut to
// the one callback the app implements.
package com.facebook.ads;

public interface b_2 {

    /** The interstitial was closed. */
    void a();
}
