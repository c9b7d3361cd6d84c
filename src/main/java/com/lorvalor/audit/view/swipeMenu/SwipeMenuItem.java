/*
 * Plain holder for one menu item's look: title, color, text size in sp, background drawable and
 * width in pixels. The list reads these getters once when it builds a row, so changing an item
 * later does not alter rows that already exist. Unset fields stay null or 0, and a width of 0
 * gives the item no space.
 */
package com.lorvalor.audit.view.swipeMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Function: 侧滑菜单中的一项：文字、文字颜色、字号（sp）、背景和宽度（px）。
 */
public class SwipeMenuItem {

    private String mTitle;

    private int mTitleColor;

    private int mTitleSize;

    private Drawable mBackground;

    /**
     * Summed over all items to give the menu width, which is also the farthest a row can be
     * dragged.
     */
    private int mWidth;

    /**
     * 菜单项的 View 由列表用自己的 Context 生成，这里不保存 context。
     */
    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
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
