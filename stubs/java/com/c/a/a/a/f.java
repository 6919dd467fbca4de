// Stand-in for the in-app billing library's handler interface (obfuscated name com.c.a.a.a.f),
// cut to the three callbacks the app implements.
package com.c.a.a.a;

public interface f {

    /** A product was purchased. */
    void a();

    /** A purchase or a billing request failed. */
    void b();

    /** Billing is ready: owned items and listing details can be read. */
    void c();
}
