/*
 * Holds one swipe-menu button's title styling, background and width; RowLayout in
 * SwipeMenuListView reads them when it builds the button.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu. A width of zero or less (e.g. MATCH_PARENT) means an equal share
 * of the row's width.
 */
public class SwipeMenuItem {

    private Context mContext;
    private String mTitle;
    /**
     * Zero, the default, keeps the TextView's own size, because RowLayout applies only positive
     * sizes.
     */
    private int mTitleSize;
    /**
     * RowLayout treats 0 as unset, so a fully transparent color value cannot be chosen.
     */
    private int mTitleColor;
    /**
     * When this is null, the button gets no background.
     */
    private Drawable mBackground;
    /**
     * Used directly as the button's LinearLayout width in pixels.
     */
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Size in sp.
     */
    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}
