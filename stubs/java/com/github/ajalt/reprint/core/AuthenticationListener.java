// Stand-in for the Reprint fingerprint library's authentication listener
// (com.github.ajalt.reprint.core), cut to the one callback the app implements.
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {

    /** A finger was recognised. */
    void onSuccess();
}
