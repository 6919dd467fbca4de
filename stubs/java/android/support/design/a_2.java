// Stand-in for the swipe-menu list library's menu item (com.baoyz.swipemenulistview), which no
// registry serves and which the code names under this package: a button-like label with a
// background, width, title, title size and title colour.
package android.support.design;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends TextView {
    public a_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void a(Drawable background) {
        setBackground(background);
    }

    /** Width in pixels. */
    public void c(int width) {
        setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void a(String title) {
        setText(title);
    }

    /** Title size in sp. */
    public void a(int size) {
        setTextSize(size);
    }

    public void b(int color) {
        setTextColor(color);
    }
}
