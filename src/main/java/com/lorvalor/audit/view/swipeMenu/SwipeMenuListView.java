/*
 * ListView whose rows can be dragged left to reveal per-row menu buttons. setAdapter wraps the
 * caller's adapter so every row view is a MenuRow holding the content plus a menu built by the
 * creator. dispatchTouchEvent watches every gesture and takes over clear horizontal drags. It
 * scrolls the touched row between 0 and its menu width, then snaps the row open or shut on
 * release. At most one row is tracked as open; pressing another row, recycling the row or clicking
 * a menu item that returns false closes it.
 */
package com.lorvalor.audit.view.swipeMenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Function: 可侧滑出菜单的列表。每一行包在一个横向的 MenuRow 中：行内容占满列表宽度，
 * 菜单项排在它右侧；向左拖动一行时该行横向滚动露出菜单，松手时露出超过一半则打开，否则收起。
 * 点击菜单项回调 OnMenuItemClickListener(行号, 该行的菜单, 菜单项序号)，返回 false 时收起该行。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;

    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Minimum finger travel in pixels before a move counts as a drag, taken from the platform's
     * view configuration.
     */
    private int mTouchSlop;

    private float mDownX;

    private float mDownY;

    // 按下时该行已滚开的距离
    private int mDownScrollX;

    /**
     * True from the moment a drag is claimed until the finger lifts; while true, moves never reach
     * the normal list handling.
     */
    private boolean mSwiping;

    /**
     * Row under the current touch-down, or null when the touch starts outside any MenuRow.
     */
    private MenuRow mTouchRow;

    /**
     * Row left fully open after the last release. It is closed and cleared when another row is
     * pressed, when it is recycled, or when its item click returns false.
     */
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter is always wrapped, so getAdapter returns the MenuAdapter rather
        // than the caller's object.
        super.setAdapter(new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                // Below the last row pointToPosition returns -1, so the child index is out of
                // range and getChildAt returns null; header or footer views are not MenuRows
                // either. In both cases mTouchRow is null.
                int position = pointToPosition((int) mDownX, (int) mDownY);
                View child = getChildAt(position - getFirstVisiblePosition());
                mTouchRow = child instanceof MenuRow ? (MenuRow) child : null;
                // 按到别的行时收起已打开的行
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    mOpenRow.scrollTo(0, 0);
                    mOpenRow = null;
                }
                // Remembered so that dragging an already open row continues from its current
                // offset instead of jumping back to 0.
                mDownScrollX = mTouchRow == null ? 0 : mTouchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // A drag is claimed only once per gesture and only on a row with a menu. The
                // finger must also have moved more than the slop, and more sideways than up or
                // down; vertical gestures stay with the list's scrolling.
                if (!mSwiping && mTouchRow != null && mTouchRow.mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // 横向拖动由这里处理，列表和行内容收到取消
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Example: with menu width 200, a closed row (start 0) and the finger moved
                    // 120 left (dx -120), scrollX is 120. Moving right from closed gives a
                    // negative value, which is clamped to 0; moving left past 200 is clamped to
                    // 200.
                    int scrollX = mDownScrollX - (int) dx;
                    mTouchRow.scrollTo(Math.max(0, Math.min(mTouchRow.mMenuWidth, scrollX)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // Example with width 200: releasing at 101 opens the row to 200, while
                    // releasing at 100 closes it to 0.
                    if (mTouchRow.getScrollX() > mTouchRow.mMenuWidth / 2) {
                        mTouchRow.scrollTo(mTouchRow.mMenuWidth, 0);
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.scrollTo(0, 0);
                        mOpenRow = null;
                    }
                    // Consuming the release keeps the list from treating the end of a drag as a
                    // click. ACTION_CANCEL lands here too, so an interrupted drag also snaps.
                    return true;
                }
                break;
        }
        // Non-drag events, including every down, pass on to the normal ListView handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 一行：行内容加上其右侧的菜单项。
     */
    private class MenuRow extends LinearLayout {

        private View mContentView;

        private SwipeMenu mMenu;

        /**
         * Sum of item widths in pixels. It is 0 when there is no creator or no items, which
         * disables dragging for this row.
         */
        private int mMenuWidth;

        /**
         * Adapter position last bound to this row. getView resets it on every call, because rows
         * are reused for other positions.
         */
        private int mPosition;

        MenuRow(View contentView) {
            super(SwipeMenuListView.this.getContext());
            setOrientation(HORIZONTAL);
            setBaselineAligned(false);
            mContentView = contentView;
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // The content keeps its own layout height when it had params, and otherwise wraps its
            // height.
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height));

            mMenu = new SwipeMenu();
            // The creator is read here, once per row object. A row made before setMenuCreator
            // keeps an empty menu, even when it is reused.
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            LinearLayout menuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = mMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                addItemView(menuView, items.get(i), i);
                mMenuWidth += items.get(i).getWidth();
            }
            // 宽度固定为各项之和，排在占满行宽的内容右侧，平时在行外
            addView(menuView, new LayoutParams(mMenuWidth, LayoutParams.MATCH_PARENT));
        }

        private void addItemView(LinearLayout menuView, SwipeMenuItem item, final int index) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.getTitle());
            itemView.setTextColor(item.getTitleColor());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            itemView.setBackground(item.getBackground());
            itemView.setGravity(Gravity.CENTER);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener counts as false, so the row closes on every click; a
                    // listener returns true to leave the row open.
                    boolean keepOpen = mOnMenuItemClickListener != null
                            && mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                    if (!keepOpen) {
                        // This is the MenuRow's own scrollTo, so only this row closes.
                        scrollTo(0, 0);
                        if (mOpenRow == MenuRow.this) {
                            mOpenRow = null;
                        }
                    }
                }
            });
            menuView.addView(itemView, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 包装调用者的 adapter，把每一行放进 MenuRow；数据变化的通知直接注册在原 adapter 上。
     */
    private class MenuAdapter extends BaseAdapter {

        private ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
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
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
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
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches
            // the list directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = (MenuRow) convertView;
            // The caller's adapter is handed the old content view to recycle, so its own recycling
            // works as if it were unwrapped. If it returns that same view the row is reused;
            // otherwise a new row is built around the new view.
            View content = mAdapter.getView(position, row == null ? null : row.mContentView, parent);
            if (row == null || content != row.mContentView) {
                // A new row runs the menu creator again, so menus are built per row object, not
                // per position.
                row = new MenuRow(content);
            }
            // 复用的行先收起
            row.scrollTo(0, 0);
            if (mOpenRow == row) {
                mOpenRow = null;
            }
            // Must be set on every call, for new and reused rows alike, because the item click
            // reports this value.
            row.mPosition = position;
            return row;
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the row open. position is the adapter position, and index is the
         * item's order in the menu.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
