// Stand-in for the swipe-menu list library's menu (com.baoyz.swipemenulistview), which no registry
// serves: the row of menu items a SwipeMenuListView row reveals.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenu extends LinearLayout {
    public SwipeMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Adds a button-like label for the item, with its background, width, title, size and colour. */
    public void addMenuItem(SwipeMenuItem item) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setBackground(item.background);
        label.setText(item.title);
        if (item.titleSize != null) {
            label.setTextSize(item.titleSize);
        }
        if (item.titleColor != null) {
            label.setTextColor(item.titleColor);
        }
        addView(label, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
