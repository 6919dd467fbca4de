// Stand-in for the Reprint fingerprint library's entry point (com.github.ajalt.reprint.core).
// It hands on to the platform FingerprintManager (API 23 and up); below that there is no fingerprint
// hardware to use.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public class Reprint {

    private static FingerprintManager manager;
    private static CancellationSignal pending;

    /** Finds the platform fingerprint service. */
    public static void initialize(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            manager = context.getApplicationContext().getSystemService(FingerprintManager.class);
        }
    }

    /** Whether fingerprint hardware is present. */
    public static boolean isHardwarePresent() {
        return manager != null && manager.isHardwareDetected();
    }

    /** Whether a finger is enrolled. */
    public static boolean hasFingerprintRegistered() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /** Listens for a finger, replacing any earlier listening; the listener hears a recognised one. */
    public static void authenticate(final AuthenticationListener listener) {
        if (manager == null) return;
        if (pending != null) pending.cancel();
        pending = new CancellationSignal();
        manager.authenticate(null, pending, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess();
            }
        }, null);
    }
}
