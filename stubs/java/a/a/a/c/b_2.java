// Stand-in for the showcase hint library's focus kind (obfuscated name a.a.a.c.b_2): the one the app
// names.
package a.a.a.c;

public enum b_2 {
    /** The highlight takes in the whole target. */
    a
}
