/*
 * Ordered list of one row's menu items. getMenuItems returns the list itself, not a copy.
 */
package com.lorvalor.audit.view.swipeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 一行的侧滑菜单，按加入顺序排列菜单项；菜单项的序号即点击回调中的 index。
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
