/*
 * Adds a swipe-to-reveal menu to each ListView row. setAdapter wraps the caller's adapter in
 * MenuAdapter, which puts each row view into a RowLayout that holds the content and a strip of
 * buttons built from a SwipeMenu filled by mMenuCreator. Touches go through three steps:
 * onInterceptTouchEvent records the down point and the row under it, checkSwipe classifies the
 * drag once it passes the slop, and onTouchEvent moves the row and settles it on release. mOpenRow
 * tracks a single open row. Touching another row, rebinding that row, or a menu click that returns
 * false closes it.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows slide left on a horizontal swipe and show the menu that the
 * SwipeMenuCreator builds for the row's view type. Rows with an empty menu do not move.
 */
public class SwipeMenuListView extends ListView {

    /**
     * NONE lasts until the drag passes the slop. X is a row swipe this view handles; Y is a
     * vertical drag left to the ListView.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_X = 1;
    private static final int STATE_Y = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Distance in pixels a finger must move before checkSwipe decides the gesture.
     */
    private int mTouchSlop;
    private int mState = STATE_NONE;
    private float mDownX;
    private float mDownY;
    /**
     * The row's offset at touch down. A drag on an already open row then continues from there
     * instead of jumping back to 0.
     */
    private float mStartOffset;
    /**
     * Null when the touch is outside every row or lands on a child that is not a RowLayout.
     */
    private RowLayout mTouchRow;
    private RowLayout mOpenRow;

    /**
     * position is the adapter position, index the item's order in the menu. Returning false
     * closes the menu.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes straight through, so clearing the adapter still works.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mState = STATE_NONE;
                // Outside any item, pointToPosition returns -1, so the index is out of range,
                // getChildAt returns null and mTouchRow becomes null.
                View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
                mTouchRow = child instanceof RowLayout ? (RowLayout) child : null;
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    // A touch that starts anywhere else closes the open row before the new gesture
                    // begins.
                    mOpenRow.close();
                    mOpenRow = null;
                }
                mStartOffset = mTouchRow != null ? mTouchRow.mOffset : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting takes later move events away from the row's child views once a
                // horizontal swipe is recognized, so onTouchEvent receives them.
                if (mState == STATE_NONE && checkSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            if (mState == STATE_NONE) {
                // Also checked here because, when no child consumes the down event, the rest of
                // the gesture comes straight to onTouchEvent without passing through intercept.
                checkSwipe(ev);
            }
            if (mState == STATE_X) {
                // Offset is the start offset plus the drag; for example, start 0 and a drag of -80
                // give -80, and swipe clamps it to the menu width.
                mTouchRow.swipe(mStartOffset + ev.getX() - mDownX);
                return true;
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mState == STATE_X) {
            mState = STATE_NONE;
            // Only a row left open after settling is remembered.
            mOpenRow = mTouchRow.settle() ? mTouchRow : null;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Decides the gesture once it passes the touch slop. A horizontal swipe cancels the list's own
     * press and scroll handling.
     */
    private boolean checkSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // Vertical wins ties: dx = dy = 20 with a slop of 16 gives STATE_Y. Once the state is Y,
        // checkSwipe is not called again until the next down, so the gesture stays with the list.
        if (dy > mTouchSlop && dy >= dx) {
            mState = STATE_Y;
        } else if (dx > mTouchSlop && mTouchRow != null && mTouchRow.hasMenu()) {
            mState = STATE_X;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Sending the list a cancel clears its pressed state and pending long press before the
            // row starts moving.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return mState == STATE_X;
    }

    /**
     * Wraps the caller's adapter: every data call and observer goes to it, and each row view is
     * put into a RowLayout with its menu.
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a recycled RowLayout is reused; any other convertView is ignored.
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : null;
            // The wrapped adapter gets back only its own view, never the row around it.
            View content = mAdapter.getView(position, row != null ? row.mContentView : null, parent);
            // A row's menu is built once, from the view type of the first position it shows.
            // ListView recycles rows per view type, so a reused row only gets positions of that
            // same type.
            if (row == null) {
                // The creator is read here, so it may be set after setAdapter.
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(mAdapter.getItemViewType(position));
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new RowLayout(getContext(), menu);
            }
            row.setContentView(content);
            // Updated on every bind, so a menu click reports the row's current position.
            row.mPosition = position;
            // A rebound row always starts closed, and it stops being tracked as open.
            row.close();
            if (mOpenRow == row) {
                mOpenRow = null;
            }
            return row;
        }
    }

    /**
     * A row: the content view, with the menu laid out right after it; mOffset (zero or negative)
     * shifts both left.
     */
    private class RowLayout extends ViewGroup implements View.OnClickListener {

        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        /**
         * True when any button has no positive width. The strip is then measured at the full row
         * width, and the weight-1 buttons share the space left by the fixed-width ones.
         */
        private boolean mShareWidth;
        private View mContentView;
        private int mPosition;
        /**
         * 0 means closed and minus the menu width means fully open.
         */
        private float mOffset;

        RowLayout(Context context, SwipeMenu menu) {
            super(context);
            mMenu = menu;
            // A row is a direct child of a ListView, so it needs AbsListView.LayoutParams.
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                if (item.getTitleColor() != 0) {
                    view.setTextColor(item.getTitleColor());
                }
                if (item.getBackground() != null) {
                    view.setBackgroundDrawable(item.getBackground());
                }
                // The tag holds the button's index, which onClick reads back.
                view.setTag(i);
                view.setOnClickListener(this);
                LinearLayout.LayoutParams lp;
                if (item.getWidth() > 0) {
                    lp = new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
                } else {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                    mShareWidth = true;
                }
                mMenuView.addView(view, lp);
            }
            addView(mMenuView);
        }

        void setContentView(View content) {
            if (content == mContentView) {
                return;
            }
            if (mContentView != null) {
                removeView(mContentView);
            }
            // A view can have only one parent, so the content is detached from any other parent
            // first.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mContentView = content;
            // Index 0 keeps the content ahead of the menu strip in child order.
            addView(content, 0);
        }

        boolean hasMenu() {
            return mMenuView.getChildCount() > 0;
        }

        void swipe(float offset) {
            // Example with a menu 200 px wide: -260 clamps to -200 and +30 clamps to 0.
            mOffset = Math.max(-mMenuView.getMeasuredWidth(), Math.min(0, offset));
            // Moves the children directly instead of requesting a full layout of the list.
            layoutChildren();
            invalidate();
        }

        /**
         * Opens the menu when it is more than half shown, otherwise closes it; returns true if
         * open.
         */
        boolean settle() {
            // Example with a menu 200 px wide: an offset of -120 opens it, -80 closes it, and
            // exactly -100 closes it.
            boolean open = -mOffset > mMenuView.getMeasuredWidth() / 2f;
            swipe(open ? -mMenuView.getMeasuredWidth() : 0);
            return open;
        }

        void close() {
            if (mOffset != 0) {
                swipe(0);
            }
        }

        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            // With no listener set, every click closes the menu.
            boolean keepOpen = mOnMenuItemClickListener != null
                    && mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
            if (!keepOpen) {
                close();
                if (mOpenRow == this) {
                    mOpenRow = null;
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (mContentView != null) {
                LayoutParams lp = mContentView.getLayoutParams();
                // The content's height is exact when its params give a positive height; otherwise
                // it wraps. The row takes the content's height, and the menu is forced to that
                // height.
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
                height = mContentView.getMeasuredHeight();
            }
            // A shared-width menu measures as wide as the row; otherwise it takes the natural
            // width of its fixed-width buttons.
            int menuWidthSpec = mShareWidth
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mMenuView.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            layoutChildren();
        }

        private void layoutChildren() {
            int width = getWidth();
            int height = getHeight();
            int offset = Math.round(mOffset);
            if (mContentView != null) {
                // The content shifts left by the offset while keeping the full row width.
                mContentView.layout(offset, 0, offset + width, height);
            }
            // The menu sits just right of the content. At offset 0 it lies off-screen to the
            // right; at minus the menu width its right edge meets the row's right edge.
            mMenuView.layout(offset + width, 0, offset + width + mMenuView.getMeasuredWidth(), height);
        }
    }
}
