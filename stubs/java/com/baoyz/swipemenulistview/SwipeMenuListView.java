// Stand-in for the swipe-menu list library's list (com.baoyz.swipemenulistview), which no registry
// serves: a ListView whose rows reveal the menu made by the SwipeMenuCreator when swiped left (or
// long pressed), hide it when swiped right, and report (position, index) to the
// OnMenuItemClickListener on a tap of a menu item.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Shows a row's menu beside its content at once when the row is swiped left or long pressed, and
 * hides it on a right swipe. There is no sliding animation as in the library: the menu just
 * becomes visible, and the content, weighted to fill the rest of the row, narrows to make room.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private int openPosition = INVALID_POSITION;
    private int touchPosition = INVALID_POSITION;
    private boolean swiped;
    private float downX;
    private float downY;
    private final int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Unlike the library, which leaves long presses to the app, this list sets its own
        // long-press listener to toggle the menu, so a later call to setOnItemLongClickListener
        // replaces that behaviour.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showMenu(position == openPosition ? INVALID_POSITION : position);
                return true;
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swiped = false;
            downX = ev.getX();
            downY = ev.getY();
            touchPosition = pointToPosition((int) downX, (int) downY);
        } else if (swiped) {
            return true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiped = true;
                showMenu(dx < 0 ? touchPosition : INVALID_POSITION);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the menu of the row at position (and hides the others); INVALID_POSITION hides all. */
    private void showMenu(int position) {
        openPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Row) {
                ((Row) getChildAt(i)).update();
            }
        }
    }

    private class Row extends LinearLayout {
        final SwipeMenu menu;
        View content;
        int position;

        Row() {
            super(SwipeMenuListView.this.getContext());
            menu = new SwipeMenu(getContext());
            if (creator != null) {
                creator.create(menu);
            }
            for (int i = 0; i < menu.getChildCount(); i++) {
                final int index = i;
                menu.getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null || !listener.onMenuItemClick(position, index)) {
                            showMenu(INVALID_POSITION);
                        }
                    }
                });
            }
            addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void bind(View view, int position) {
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                addView(view, 0, new LinearLayout.LayoutParams(0,
                        params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height, 1f));
            }
            this.position = position;
            update();
        }

        void update() {
            menu.setVisibility(position == openPosition ? VISIBLE : GONE);
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new Row();
            }
            row.bind(content, position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /** Told the row position and the item index of a tapped menu item; false closes the menu. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, int index);
    }
}
