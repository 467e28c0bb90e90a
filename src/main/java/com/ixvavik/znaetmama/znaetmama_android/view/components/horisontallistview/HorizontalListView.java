/*
 * Lays out one view per adapter item in a single row and scrolls it horizontally. setAdapter and
 * the data observer only raise mDataChanged and request a layout. onLayout then recreates every
 * child from the adapter, places the children left to right shifted by mOffsetX, and recomputes
 * mMaxOffsetX. Touches pass through a GestureDetector in dispatchTouchEvent: drags become
 * scrollRow calls and taps become clickAt calls. No views are recycled; every item has a live
 * view.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.horisontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * AdapterView that lays out one view per adapter item in a single row and scrolls it
 * horizontally. Views are built anew only when the data changes, so a view's selected state
 * stays with its item while scrolling.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Set by setAdapter and by the observer; onLayout clears it once the children have been
     * rebuilt.
     */
    private boolean mDataChanged;
    /**
     * Current scroll in pixels, kept within 0..mMaxOffsetX. Children are placed this far to the
     * left.
     */
    private int mOffsetX;
    /**
     * Furthest allowed scroll. onLayout sets it to the content width minus the view width, with a
     * floor of 0.
     */
    private int mMaxOffsetX;
    private GestureDetector mGestureDetector;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            // The rebuild happens in onLayout, so a layout pass is needed; invalidate also
            // redraws.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector delivers the later scroll and tap callbacks only when onDown
                // returns true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    // Stops an enclosing container from taking over the gesture partway through a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x. A finger moving left gives a
                // positive value, which raises the offset and reveals later items.
                scrollRow((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickAt((int) e.getX(), (int) e.getY());
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts at the left edge.
        mOffsetX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, so a drag that starts on a clickable child still
        // scrolls. super still delivers the event to the children.
        boolean handled = mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps the event stream coming to this view after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only a height that is not EXACTLY is replaced; the width keeps what super measured.
        if (heightMode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Without a fixed height the row is as tall as its first item.
            View first = getChildCount() > 0 && !mDataChanged ? getChildAt(0) : mAdapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                // Example: an item 120 px tall plus 10 px padding is capped at 100 under AT_MOST
                // 100.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            removeAllViewsInLayout();
            return;
        }
        if (mDataChanged) {
            removeAllViewsInLayout();
            // Builds every item at once without a convertView, so the cost grows with the item
            // count.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // A child without params gets wrap width and full height.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout adds the child without triggering another layout pass from
                // inside onLayout.
                addViewInLayout(child, -1, lp, true);
            }
            mDataChanged = false;
        }
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A positive lp.width is applied exactly. WRAP_CONTENT and MATCH_PARENT are negative
            // and measure unconstrained, so MATCH_PARENT behaves like wrap.
            int widthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int width = child.getMeasuredWidth();
            // Example: no padding, widths 100, 100 and 100, offset 50 give left edges -50, 50 and
            // 150.
            child.layout(x - mOffsetX, getPaddingTop(), x - mOffsetX + width, getPaddingTop() + height);
            x += width;
        }
        // Example: content reaching x = 300 in a view 250 wide gives a max offset of 50.
        mMaxOffsetX = Math.max(0, x + getPaddingRight() - (right - left));
        if (mOffsetX > mMaxOffsetX) {
            mOffsetX = mMaxOffsetX;
            // After items are removed, the old offset can exceed the new maximum, so it is clamped
            // and laid out again.
            requestLayout();
        }
    }

    private void scrollRow(int dx) {
        // Example: mMaxOffsetX 50, offset 40, dx 30 gives 50; dx -60 gives 0. No layout is
        // requested when the value does not change.
        int scroll = Math.max(0, Math.min(mMaxOffsetX, mOffsetX + dx));
        if (scroll != mOffsetX) {
            mOffsetX = scroll;
            requestLayout();
        }
    }

    /**
     * Reports a tap on a child to the item click listener with the adapter position.
     */
    private boolean clickAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child bounds already include the scroll shift, so tap coordinates compare directly.
            // Children are added one per item in adapter order, so i is the adapter position.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return performItemClick(child, i, mAdapter.getItemId(i));
            }
        }
        return false;
    }
}
