/*
 * Fetches balance sheet line items for a ReportSpec2View and builds the two tabs of that sheet.
 * report sends the user's uid and token, the report type, the company id and the period in a
 * ReportSpec2Request. The period is first converted by PeriodUtils.getCustomerPeriod. Only the
 * items list of the response goes to showCustomerReport. getReportTabs builds two tab descriptors
 * that both use BalanceSheetFragment.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.Tab.report.ReportTab;
import com.lorvalor.audit.model.ReportSpec2;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ReportSpec2Request;
import com.lorvalor.audit.ui.fragment.BalanceSheetFragment;
import com.lorvalor.audit.ui.view.ReportSpec2View;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceSheetReportPresenter {

    private ReportSpec2View mReportView;

    /**
     * These titles are the only thing that tells the two tabs apart, since both tabs open the same
     * fragment class.
     */
    public final static String TITLE_ZC = "资产";
    public final static String TITLE_FZ = "负债和所有者权益";

    public BalanceSheetReportPresenter(ReportSpec2View reportView){
        mReportView = reportView;
    }

    public void report(String cid, String period, String type, OnLoadListener l){
        // Without a valid user nothing is sent and no view callback fires.
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            String currentPeriod = PeriodUtils.getCustomerPeriod(period);
            new ReportSpec2Request()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("type", type)
                    .setRequestParam("company_id", cid)
                    .setRequestParam("accountPeriod", currentPeriod)
                    .setSubscriberListener(new LoadingSubscriber<ReportSpec2>(l) {
                        @Override
                        protected void doOnNext(ReportSpec2 data) {
                            // A null response is dropped, so data.items is never read from a null
                            // object.
                            if(mReportView != null && data != null)
                                mReportView.showCustomerReport(data.items);
                        }
                    })
                    .execute();
        }
    }

    /**
     * Returns a new list on each call, with the TITLE_ZC tab first and the TITLE_FZ tab second.
     */
    public List<ReportTab> getReportTabs(){
        List<ReportTab> list = new ArrayList<>();
        list.add(new ReportTab.Builder()
                .setTitle(TITLE_ZC)
                .setFragmentClz(BalanceSheetFragment.class)
                .build());
        list.add(new ReportTab.Builder()
                .setTitle(TITLE_FZ)
                .setFragmentClz(BalanceSheetFragment.class)
                .build());
        return list;
    }
}
