// Stand-in for the swipe-menu list library's menu item (com.baoyz.swipemenulistview), which no
// registry serves: the background, width, title, title size and title colour of one menu button.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class SwipeMenuItem {
    Drawable background;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    String title;
    Integer titleSize;
    Integer titleColor;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** Width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Title size in sp. */
    public void setTitleSize(int size) {
        this.titleSize = size;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }
}
