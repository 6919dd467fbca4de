// Stand-in for the swipe-menu list library's menu item click listener (com.baoyz.swipemenulistview),
// which no registry serves: told the row position and the item index; false closes the menu.
package com.baoyz.swipemenulistview;

public interface f {
    boolean a(int position, int index);
}
