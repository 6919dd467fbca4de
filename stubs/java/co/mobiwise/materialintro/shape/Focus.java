// Stand-in for the MaterialIntroView showcase library's focus kind (co.mobiwise.materialintro.shape):
// the one the app names.
package co.mobiwise.materialintro.shape;

public enum Focus {
    /** The highlight takes in the whole target. */
    ALL
}
