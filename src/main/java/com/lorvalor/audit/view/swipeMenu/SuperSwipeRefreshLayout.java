/*
 * Pull-to-refresh layout whose only child is a SwipeMenuListView created in its constructor,
 * filling the layout both ways. The three setters forward the adapter, menu creator and menu click
 * listener straight to that list.
 */
package com.lorvalor.audit.view.swipeMenu;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.lorvalor.audit.R;

/**
 * Function: 下拉刷新加侧滑菜单列表。构造时自己生成唯一的子 View：一个 SwipeMenuListView
 * （id 为 swipe_menu_list），列表相关的设置都转给它；布局中声明本控件时不要再放子 View。
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private SwipeMenuListView mListView;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new SwipeMenuListView(context);
        // The fixed id lets findViewById reach the list and lets the list's saved state be
        // restored by id.
        mListView.setId(R.id.swipe_menu_list);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * Each row reads the creator once, when the row is made. Rows built before this call keep an
     * empty menu, so set the creator before the adapter.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mListView.setMenuCreator(menuCreator);
    }

    public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener listener) {
        mListView.setOnMenuItemClickListener(listener);
    }
}
