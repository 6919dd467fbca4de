package android.support.v4.view.a;

import android.view.accessibility.AccessibilityRecord;

public final class h {
    private final AccessibilityRecord record;

    /**
     * The cast means any argument other than an AccessibilityRecord or null throws
     * ClassCastException.
     */
    @Deprecated
    public h(Object record) {
        this.record = (AccessibilityRecord) record;
    }

    @Deprecated
    public final void setItemCount(int itemCount) {
        this.record.setItemCount(itemCount);
    }

    @Deprecated
    public final void setScrollable(boolean scrollable) {
        this.record.setScrollable(scrollable);
    }

    @Deprecated
    public final void setFromIndex(int fromIndex) {
        this.record.setFromIndex(fromIndex);
    }

    @Deprecated
    public final void setToIndex(int toIndex) {
        this.record.setToIndex(toIndex);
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
        if (this.record == null) {
            if (other.record != null) {
                return false;
            }
        } else if (!this.record.equals(other.record)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public final int hashCode() {
        if (this.record == null) {
            return 0;
        }
        return this.record.hashCode();
    }
}
