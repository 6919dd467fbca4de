// Stand-in for the MaterialIntroView showcase library's highlight shape
// (co.mobiwise.materialintro.shape): the one the app names.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    /** A circle. */
    CIRCLE
}
