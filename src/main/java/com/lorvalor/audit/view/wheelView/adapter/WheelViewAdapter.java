/*
 * Supplies WheelView with its row count and builds the view for each row.
 */
package com.lorvalor.audit.view.wheelView.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Function: WheelView 的数据源：行数和每一行的 View。
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, ViewGroup parent);
}
