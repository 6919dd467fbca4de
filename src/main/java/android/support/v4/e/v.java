package android.support.v4.e;

public final class v<E> implements Cloneable {
    // Marker for removed entries
    private static final Object a = new Object();
    /**
     * Set when some slot holds the removal marker. Every index-based read compacts first, so
     * indices only ever count live entries.
     */
    private boolean b = false;
    private int[] c;
    private int e_3;
    private Object[] d;

    public v() {
        this(10);
    }

    /**
     * With 0, both arrays come from fields of e instead of a fresh allocation. The first insert
     * that reaches their length replaces them with new arrays.
     */
    public v(int initialCapacity) {
        Object[] valueArray;
        int[] keyArray;
        if (initialCapacity == 0) {
            keyArray = e.a;
            valueArray = e.c;
        } else {
            int capacity = e.a(initialCapacity);
            keyArray = new int[capacity];
            valueArray = new Object[capacity];
        }
        this.c = keyArray;
        this.d = valueArray;
        this.e_3 = 0;
    }

    /**
     * Both arrays are copied, so later puts and removes on one map do not affect the other. The
     * stored values themselves are shared. Returns null only if super.clone throws.
     */
    private v<E> c() {
        v<E> clone = null;
        try {
            clone = (v) super.clone();
            clone.c = (int[]) this.c.clone();
            clone.d = (Object[]) this.d.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return clone;
    }

    private E c(int key, E valueIfKeyNotFound) {
        int i = e.a(this.c, this.e_3, key);
        return (i < 0 || this.d[i] == a) ? null : (E) this.d[i];
    }

    /**
     * Slides live entries down in their existing key order and nulls the vacated value slots so
     * they can be collected. Example: keys [1,3,5] with 3 removed become [1,5] and e_3 becomes 2.
     */
    private void d() {
        int n = this.e_3;
        int o = 0;
        int[] keys = this.c;
        Object[] values = this.d;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != a) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.b = false;
        this.e_3 = o;
    }

    /**
     * Marks the slot instead of shifting the arrays. A missing or already removed key changes
     * nothing.
     */
    private void f(int key) {
        int i = e.a(this.c, this.e_3, key);
        if (i >= 0 && this.d[i] != a) {
            this.d[i] = a;
            this.b = true;
        }
    }

    public final int a() {
        if (this.b) {
            d();
        }
        return this.e_3;
    }

    public final E a(int key) {
        return c(key, null);
    }

    public final void a(int key, E value) {
        int i = e.a(this.c, this.e_3, key);
        if (i >= 0) {
            this.d[i] = value;
            return;
        }
        // A negative search result is complemented to get the slot where the key belongs.
        i = ~i;
        // A removed slot at that exact position is reused in place (below) without shifting.
        if (i >= this.e_3 || this.d[i] != a) {
            // Compacts only when the arrays are full, then searches again because compaction moved
            // the indices.
            if (this.b && this.e_3 >= this.c.length) {
                d();
                i = ~e.a(this.c, this.e_3, key);
            }
            if (this.e_3 >= this.c.length) {
                int n = e.a(this.e_3 + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.c, 0, nkeys, 0, this.c.length);
                System.arraycopy(this.d, 0, nvalues, 0, this.d.length);
                this.c = nkeys;
                this.d = nvalues;
            }
            // Shifts the tail up by one so the keys stay in ascending order.
            if (this.e_3 - i != 0) {
                System.arraycopy(this.c, i, this.c, i + 1, this.e_3 - i);
                System.arraycopy(this.d, i, this.d, i + 1, this.e_3 - i);
            }
            this.c[i] = key;
            this.d[i] = value;
            this.e_3++;
            return;
        }
        this.c[i] = key;
        this.d[i] = value;
    }

    /**
     * Drops value references so they can be collected. The old keys remain but lie past e_3.
     */
    public final void b() {
        int n = this.e_3;
        Object[] values = this.d;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.e_3 = 0;
        this.b = false;
    }

    public final void b(int key) {
        f(key);
    }

    /**
     * Fast path when the key sorts after the last stored key: it is written at the end with no
     * search or shift. Any other key goes through the sorted insert.
     */
    public final void b(int key, E value) {
        if (this.e_3 == 0 || key > this.c[this.e_3 - 1]) {
            if (this.b && this.e_3 >= this.c.length) {
                d();
            }
            int n = this.e_3;
            if (n >= this.c.length) {
                int n2 = e.a(n + 1);
                int[] nkeys = new int[n2];
                Object[] nvalues = new Object[n2];
                System.arraycopy(this.c, 0, nkeys, 0, this.c.length);
                System.arraycopy(this.d, 0, nvalues, 0, this.d.length);
                this.c = nkeys;
                this.d = nvalues;
            }
            this.c[n] = key;
            this.d[n] = value;
            n++;
            this.e_3 = n;
            return;
        }
        a(key, value);
    }

    /**
     * The index must be below a(). Compaction runs first so the index counts live entries only.
     */
    public final int c(int index) {
        if (this.b) {
            d();
        }
        return this.c[index];
    }

    public final Object clone() throws CloneNotSupportedException {
        return c();
    }

    public final E d(int index) {
        if (this.b) {
            d();
        }
        return (E) this.d[index];
    }

    public final int e(int key) {
        if (this.b) {
            d();
        }
        return e.a(this.c, this.e_3, key);
    }

    public final String toString() {
        if (a() <= 0) {
            return "{}";
        }
        // Starts with room for about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(this.e_3 * 28);
        buffer.append('{');
        for (int i = 0; i < this.e_3; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = c(i);
            buffer.append(key);
            buffer.append('=');
            Object value = d(i);
            // A map that contains itself prints a placeholder, which avoids endless recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
