// Stand-in for the ad library's banner size (obfuscated name com.facebook.ads.e): the size the app
// names.
package com.facebook.ads;

public class e {

    /** A full-width banner 50 dp high. */
    public static final e b = new e(50);

    final int heightDp;

    private e(int heightDp) {
        this.heightDp = heightDp;
    }
}
