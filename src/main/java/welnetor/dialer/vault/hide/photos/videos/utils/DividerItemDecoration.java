/*
 * Draws a themed list divider under each visible RecyclerView item and reserves room for it.
 * getItemOffsets adds the divider's height below every item, so layout leaves space. onDrawOver
 * then paints the divider just below each child's bottom margin, on top of the drawn items.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    // android.R.attr.listDivider
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The divider comes from the context's theme; the TypedArray is recycled once the drawable
        // is read.
        TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
        // The orientation is always VERTICAL here, so the first branch in each method is the one that
        // runs.
        this.orientation = LinearLayoutManager.VERTICAL;
    }

    /**
     * Drawing in onDrawOver puts the divider above the item views rather than under them.
     */
    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int i = 0;
        int right;
        int bottom;
        int childCount;
        View child;
        int top;
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // Each divider spans the list's width inside its left and right padding.
            int paddingLeft = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            childCount = recyclerView.getChildCount();
            while (i < childCount) {
                child = recyclerView.getChildAt(i);
                // The divider's top sits at the child's bottom plus its bottom margin: bottom 200,
                // margin 8 and intrinsic height 2 give bounds from 208 to 210.
                top = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + child.getBottom();
                this.divider.setBounds(paddingLeft, top, right, this.divider.getIntrinsicHeight() + top);
                this.divider.draw(canvas);
                i++;
            }
            return;
        }
        top = recyclerView.getPaddingTop();
        bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        childCount = recyclerView.getChildCount();
        while (i < childCount) {
            child = recyclerView.getChildAt(i);
            right = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            this.divider.setBounds(right, top, this.divider.getIntrinsicHeight() + right, bottom);
            this.divider.draw(canvas);
            i++;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom offset is set, so each item gets a gap the height of the divider
            // below it.
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
