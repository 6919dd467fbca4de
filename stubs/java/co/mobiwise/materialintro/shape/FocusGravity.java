// Stand-in for the MaterialIntroView showcase library's focus gravity
// (co.mobiwise.materialintro.shape): the one the app names.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    /** The highlight is centred on the target. */
    CENTER
}
