/*
 * Pull-to-refresh container that adds nothing to SwipeRefreshLayout. The two-argument constructor
 * lets it be declared in XML layouts.
 */
package com.lorvalor.audit.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Function: 下拉刷新控件，MainActivity 的列表外层。
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
