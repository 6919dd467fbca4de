// Stand-in for the fingerprint library's authentication listener (obfuscated name
// com.github.ajalt.reprint.a.b_2), cut to the one callback the app implements.
package com.github.ajalt.reprint.a;

public interface b_2 {

    /** A finger was recognised. */
    void a();
}
