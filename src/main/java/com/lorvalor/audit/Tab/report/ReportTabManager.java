/*
 * Adds one ReportTab to a TabFragmentHost, using a plain text indicator inflated from
 * tab_report_indicator. The bundle is passed along with the tab's fragment class.
 */
package com.lorvalor.audit.Tab.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.tab.TabFragmentHost;

/**
 * Function: 把一个 ReportTab 加入 TabFragmentHost：tag 和标签文字都是标题，bundle 作为 Fragment 的 arguments。
 */
public class ReportTabManager {

    private ReportTab mTab;

    public ReportTabManager(ReportTab tab) {
        mTab = tab;
    }

    public void setupTab(TabFragmentHost host, Bundle bundle) {
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        TextView indicator = (TextView) LayoutInflater.from(host.getContext()).inflate(R.layout.tab_report_indicator, null);
        indicator.setText(mTab.getTitle());
        host.addTab(host.newTabSpec(mTab.getTitle()).setIndicator(indicator), mTab.getFragmentClz(), bundle);
    }
}
