// Stand-in for a third-party message-dialog library: how com.f.a.e lays out its buttons.
package com.f.a;

import android.widget.LinearLayout;

public enum f {
    VERTICAL(LinearLayout.VERTICAL);

    final int orientation;

    f(int orientation) {
        this.orientation = orientation;
    }
}
