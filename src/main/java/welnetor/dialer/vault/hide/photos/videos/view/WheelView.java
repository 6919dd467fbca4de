package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: a ScrollView of text rows that snaps to whole rows and selects the middle one,
 * with firstItem empty rows above and below so the first and last items can reach the middle.
 */
public class WheelView extends ScrollView {

    int itemHeight;
    int width;
    Paint separatorPaint;
    int lastScrollY;
    int selectedItem;
    int firstItem = 1;
    Runnable scrollerTask = new SnapRunnable(this);
    int scrollDelay = 50;

    private LinearLayout rows;
    private List<String> items = new ArrayList<String>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        separatorPaint = new Paint();
        separatorPaint.setColor(Color.parseColor("#1E88E5"));
        separatorPaint.setStrokeWidth(3);
    }

    public void setOffset(int offset) {
        firstItem = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < firstItem; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < firstItem; i++) items.add("");
        rows.removeAllViews();
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            row.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setSingleLine(true);
            rows.addView(row);
        }
        TextView first = (TextView) rows.getChildAt(0);
        first.measure(0, 0);
        itemHeight = first.getMeasuredHeight();
        selectedItem = firstItem;
        setBackgroundDrawable(new SeparatorDrawable(this));
        notifyItemSelected(this);
        requestLayout();
    }

    /** Selects the item at position of the list given to setItems and scrolls it to the middle. */
    public void setSelection(int position) {
        selectedItem = position + firstItem;
        notifyItemSelected(this);
        post(new ScrollToPositionRunnable(this, position));
    }

    public String getCurrentItem() {
        return items.get(selectedItem);
    }

    static int[] getSeparatorLines(WheelView wheel) {
        return new int[]{wheel.itemHeight * wheel.firstItem, wheel.itemHeight * (wheel.firstItem + 1)};
    }

    /** Shows the selected row in dark text and the others in grey. */
    static void notifyItemSelected(WheelView wheel) {
        for (int i = 0; i < wheel.rows.getChildCount(); i++) {
            ((TextView) wheel.rows.getChildAt(i)).setTextColor(i == wheel.selectedItem ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (firstItem * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, scrollDelay);
        }
        return super.onTouchEvent(ev);
    }
}
