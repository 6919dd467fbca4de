// Stand-in for the showcase hint library's highlight shape (obfuscated name a.a.a.c.f): the one the
// app names.
package a.a.a.c;

public enum f {
    /** A circle. */
    a
}
