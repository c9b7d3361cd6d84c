/*
 * Shows every adapter row as a child in one vertical column and moves the whole group with
 * scrollTo, so the row at scrollY divided by the row height sits in the middle slot.
 * setViewAdapter creates the children, onMeasure takes the shared row height from the tallest
 * child, and onLayout stacks the rows and restores the scroll for mCurrentItem. onTouchEvent moves
 * the content under the finger, then on release rounds to the nearest row, stores it and notifies
 * listeners. mScrolling is shared by touch handling and layout, so a layout pass during a drag
 * keeps the finger's position.
 */
package com.lorvalor.audit.view.wheelView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvalor.audit.view.wheelView.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 竖直滚轮选择器。一次显示 mVisibleItems 行，当前行居中；手指拖动时整体滚动，
 * 抬起时停到最近的一行，并通知滚动监听。
 */
public class WheelView extends ViewGroup {

    private int mVisibleItems = 5;

    private int mCurrentItem;

    // 每一行的高度，取各行测量高度的最大值
    private int mItemHeight;

    private float mLastY;

    /**
     * Set on the first non-zero move and cleared on release. While it is set, onLayout leaves the
     * scroll alone and a finished callback is still owed.
     */
    private boolean mScrolling;

    private List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    /**
     * 每一行都由 adapter 生成一次，从第 0 行开始。
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        // The adapter is not kept: every row view is built here, once, and any previous rows are
        // dropped.
        mCurrentItem = 0;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            addView(adapter.getItem(i, this));
        }
        scrollTo(0, 0);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Heights are measured unconstrained, so each row reports its natural height instead of
        // being squeezed by the wheel's own spec.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        mItemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(unspecified, 0, lp.height));
            width = Math.max(width, child.getMeasuredWidth());
            mItemHeight = Math.max(mItemHeight, child.getMeasuredHeight());
        }
        // The wanted height is one slot per visible row, e.g. 5 rows of 40 px ask for 200 px;
        // resolveSize then fits it to the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 第 i 行排在 i * mItemHeight 处，再下移使第 0 行在 scrollY 为 0 时居中；
        // 滚到第 n 行即 scrollY = n * mItemHeight。
        // 每行在自己的格子里水平、竖直居中。
        int top = (b - t - mItemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (r - l - child.getMeasuredWidth()) / 2;
            // Example: wheel height 200 and slot 40 give top 80, so row 0's slot spans 80 to 120,
            // the middle fifth. A 30 px row 2 then starts at 80 + 80 + 5 = 165.
            int childTop = top + i * mItemHeight + (mItemHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        // Skipped during a drag, so a mid-gesture layout does not snap the content back to the
        // last settled row.
        if (!mScrolling) {
            scrollTo(0, mCurrentItem * mItemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                if (dy == 0) {
                    break;
                }
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener l : mScrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                // The largest scroll puts the last row in the middle. With no children this is
                // negative, and the clamp below then yields 0.
                int max = (getChildCount() - 1) * mItemHeight;
                scrollTo(0, Math.max(0, Math.min(max, getScrollY() + Math.round(dy))));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    // 停到最近的一行
                    mCurrentItem = mItemHeight == 0 ? 0 : Math.round((float) getScrollY() / mItemHeight);
                    scrollTo(0, mCurrentItem * mItemHeight);
                    mScrolling = false;
                    for (OnWheelScrollListener l : mScrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Consumes every event, ACTION_DOWN included, so the rest of the gesture keeps coming
        // here.
        return true;
    }
}
