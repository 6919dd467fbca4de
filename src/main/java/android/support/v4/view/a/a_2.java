package android.support.v4.view.a;

public class a_2 {
    public final byte[] data;
    private final int offset;

    public a_2(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /**
     * Converts an index relative to offset into a position in data. For example, offset 4 and index 2 give
     * 6.
     */
    public int translateOffset(int index) {
        return this.offset + index;
    }
}
