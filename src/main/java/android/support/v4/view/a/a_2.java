package android.support.v4.view.a;

public class a_2 {
    public final byte[] a;
    private final int b;

    public a_2(byte[] data, int offset) {
        this.a = data;
        this.b = offset;
    }

    /**
     * Converts an index relative to b into a position in a. For example, offset 4 and index 2 give
     * 6.
     */
    public int a(int index) {
        return this.b + index;
    }
}
