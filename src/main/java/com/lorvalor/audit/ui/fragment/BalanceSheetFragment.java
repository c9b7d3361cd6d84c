/*
 * Shows one page of the balance sheet: assets, or liabilities with owners' equity. Rows are pushed
 * in by the activity through update. They are kept in the fragment's own list, so a view rebuilt
 * later shows the last rows at once.
 */
package com.lorvalor.audit.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.ReportSpec2Adapter;
import com.lorvalor.audit.model.ReportSpec2Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 资产负债表的一个分页（资产，或负债和所有者权益），数据由 BalanceSheetActivity 通过 update 传入
 */
public class BalanceSheetFragment extends Fragment {

    /**
     * Kept across the view being made again when the tab comes back.
     */
    private List<ReportSpec2Item> mList = new ArrayList<>();

    private ReportSpec2Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_sheet, container, false);
        ListView listView = (ListView) view.findViewById(R.id.balance_list);
        // The adapter wraps mList itself, so update's changes show after notifyDataSetChanged
        // without making a new adapter.
        mAdapter = new ReportSpec2Adapter(getActivity(), mList);
        // "zc" marks the rows as balance-sheet rows.
        mAdapter.setType("zc");
        listView.setAdapter(mAdapter);
        return view;
    }

    /**
     * Copies the rows, as the activity clears and refills its own lists on each load.
     */
    public void update(List<ReportSpec2Item> list) {
        // A null list leaves the page empty.
        mList.clear();
        if (list != null) mList.addAll(list);
        // Before the first view there is no adapter yet. The copied rows appear when onCreateView
        // builds one.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
