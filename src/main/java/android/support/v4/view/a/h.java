package android.support.v4.view.a;

import android.view.accessibility.AccessibilityRecord;

public final class h {
    private final AccessibilityRecord a;

    /**
     * The cast means any argument other than an AccessibilityRecord or null throws
     * ClassCastException.
     */
    @Deprecated
    public h(Object record) {
        this.a = (AccessibilityRecord) record;
    }

    @Deprecated
    public final void a(int itemCount) {
        this.a.setItemCount(itemCount);
    }

    @Deprecated
    public final void a(boolean scrollable) {
        this.a.setScrollable(scrollable);
    }

    @Deprecated
    public final void b(int fromIndex) {
        this.a.setFromIndex(fromIndex);
    }

    @Deprecated
    public final void c(int toIndex) {
        this.a.setToIndex(toIndex);
    }

    /**
     * Equality and hash follow the wrapped record, so two wrappers of the same record compare
     * equal.
     */
    @Deprecated
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        h other = (h) obj;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public final int hashCode() {
        if (this.a == null) {
            return 0;
        }
        return this.a.hashCode();
    }
}
