/*
 * Subclasses FragmentTabHost only to expose its two constructors; all tab behavior is inherited
 * from the support library class.
 */
package com.lorvalor.audit.view.tab;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * Function: 底部/顶部标签页的宿主，布局中以 android:id/tabhost 声明。
 */
public class TabFragmentHost extends FragmentTabHost {

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
