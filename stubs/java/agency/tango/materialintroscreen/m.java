// Stand-in for the intro-slide library's argument check (agency.tango.materialintroscreen),
// which no registry serves: a(false) rejects the argument.
package agency.tango.materialintroscreen;

public final class m {
    public static void a(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
