/*
 * Supplies text rows to a wheel picker from a list of strings. Every row is a freshly built
 * TextView with a fixed height, centred text and a fixed color and size. Each created view is also
 * kept in mTestViews, so the caller can change font size or alpha afterwards.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.audit.utils.DisplayUtils;
import com.lorvalor.audit.view.wheelView.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 滚轮选择器的文字适配器，每一行一个 TextView；生成过的 TextView 按行号顺序
 * 保存在 mTestViews 中，供调用者调整字号和透明度。
 */
public class CommenPickerAdapter implements WheelViewAdapter {

    private Context mContext;

    private List<String> mList;

    private List<View> mTestViews = new ArrayList<>();

    public CommenPickerAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemsCount() {
        // The list must not be null, as size() is called directly.
        return mList.size();
    }

    @Override
    public View getItem(int index, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        // 行高固定，字号变化不影响滚轮的行距
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(20);
        textView.setText(mList.get(index));
        // Every call creates a new view and appends it, so the list holds one entry per call, in
        // the order of the calls.
        mTestViews.add(textView);
        return textView;
    }

    /**
     * Returns the live list rather than a copy, so views made later still appear in it.
     */
    public List<View> getTestViews() {
        return mTestViews;
    }
}
