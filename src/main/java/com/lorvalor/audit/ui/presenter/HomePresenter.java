/*
 * Defines the three home screen tabs in display order: serve, audit and report. Each tab pairs a
 * title, a fragment class and a string resource id given to addIconId.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.R;
import com.lorvalor.audit.Tab.home.HomeTab;
import com.lorvalor.audit.ui.fragment.AuditFragment;
import com.lorvalor.audit.ui.fragment.ReportFragment;
import com.lorvalor.audit.ui.fragment.ServeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter {

    /**
     * Returns a new list on each call, so a caller can change it without affecting later calls.
     */
    public List<HomeTab> getHomeTabList(){
        List<HomeTab> tabList = new ArrayList<>();
        tabList.add(new HomeTab.Builder()
                .addTitle("服务")
                .addFragmentClz(ServeFragment.class)
                .addIconId(R.string.fuwu)
                .build());
        tabList.add(new HomeTab.Builder()
                .addTitle("查账")
                .addFragmentClz(AuditFragment.class)
                .addIconId(R.string.chazhang)
                .build());
        tabList.add(new HomeTab.Builder()
                .addTitle("报表")
                .addFragmentClz(ReportFragment.class)
                .addIconId(R.string.baobiao)
                .build());
        return tabList;
    }
}
