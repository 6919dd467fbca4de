// Stand-in for the swipe-menu list library's menu (com.baoyz.swipemenulistview), which no
// registry serves and which the code names under this package: the row of menu items a
// SwipeMenuListView row reveals.
package android.support.b;

import android.content.Context;
import android.support.design.a_2;
import android.widget.LinearLayout;

public class c_2 extends LinearLayout {
    public c_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void a(a_2 item) {
        addView(item);
    }
}
