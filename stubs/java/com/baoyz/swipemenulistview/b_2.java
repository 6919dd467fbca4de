// Stand-in for the swipe-menu list library's menu creator (com.baoyz.swipemenulistview), which no
// registry serves: fills the menu of each row.
package com.baoyz.swipemenulistview;

import android.support.b.c_2;

public interface b_2 {
    void a(c_2 menu);
}
