/*
 * Base of the list adapters. It holds the context used for inflation, the backing list, and an
 * optional listener. Subclasses report taps on parts of a row through that listener, giving a
 * sub-view index and a position. Count, item and id all come from the list, so a subclass only has
 * to write getView.
 */
package com.lorvalor.audit.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Function: 列表适配器基类，持有 Context 和数据列表，行内子控件的点击通过 OnSubViewClickListener 回调
 */
public abstract class AuditBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * The caller's own list, so changes to it show after notifyDataSetChanged.
     */
    protected List<T> mList;

    /**
     * Stays null until setOnSubViewClickListener is called, so subclasses check it before every
     * callback.
     */
    protected OnSubViewClickListener mSubViewListener;

    public AuditBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no items.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    public void setOnSubViewClickListener(OnSubViewClickListener l) {
        mSubViewListener = l;
    }

    public interface OnSubViewClickListener {
        /**
         * @param subViewIndex 子控件的编号，由各适配器定义
         * @param position     所在行
         */
        void onClick(int subViewIndex, int position);
    }
}
