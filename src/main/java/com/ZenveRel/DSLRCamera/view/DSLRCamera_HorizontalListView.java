/*
 * A horizontal AdapterView that makes one child per adapter item, lays them out left to right
 * shifted by scrollOffset, and scrolls by dragging. A GestureDetector turns drags into offset
 * changes plus a new layout, and turns taps into item clicks. When the adapter's data changes, the
 * DataSetObserver drops every child, so the next measure pass rebuilds them. Views are never
 * recycled; each item is inflated once per rebuild.
 */
package com.ZenveRel.DSLRCamera.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row list that lays its adapter's views out side by side, scrolls sideways by dragging and
 * reports taps to its OnItemClickListener.
 */
public class DSLRCamera_HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left, kept between 0 and maxOffset(). For example, children 300 px
     * wide in total inside a 200 px view allow 0..100.
     */
    private int scrollOffset;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Emptying the list matters because fillChildren builds views only when there are no
            // children.
            removeAllViewsInLayout();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public DSLRCamera_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // content slides left. For example, offset 90 plus 20 is clamped to a maximum of
                // 100.
                scrollOffset = Math.max(0, Math.min(scrollOffset + (int) distanceX, maxOffset()));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index serves as the adapter position, which holds because
                        // fillChildren adds children in adapter order from 0.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge, and the observer call clears the old adapter's
        // views.
        scrollOffset = 0;
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Unlimited width lets each child keep its natural width. The row's height is that of
            // the tallest child.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Clamped again because the children or this view's width may have changed since the last
        // drag.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is top-aligned and starts where the previous one ended.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Makes one child view per adapter item when the list has none. */
    private void fillChildren() {
        if (adapter == null || getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
        }
    }

    private int maxOffset() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        // Total child width minus the visible width, floored at 0, so a row narrower than the view
        // cannot scroll.
        return Math.max(0, width - getWidth());
    }
}
