// Stand-in for the showcase hint library's focus gravity (obfuscated name a.a.a.c.c_2): the one the
// app names.
package a.a.a.c;

public enum c_2 {
    /** The highlight is centred on the target. */
    b
}
