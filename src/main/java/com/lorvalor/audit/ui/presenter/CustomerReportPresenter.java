/*
 * Loads a customer report list of one type, for one company and period. report builds a
 * ReportCustomerRequest from uid, token, type, company id and the period converted by
 * PeriodUtils.getCustomerPeriod. The resulting list goes to the CustomerReportView.
 * ReportPresenter extends this class to map tab titles to type codes.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.ReportCustomer;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ReportCustomerRequest;
import com.lorvalor.audit.ui.view.CustomerReportView;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class CustomerReportPresenter {
    private CustomerReportView mReportView;

    public CustomerReportPresenter(CustomerReportView reportView){
        mReportView = reportView;
    }

    public void report(String cid, String period, String type, OnLoadListener l){
        // Without a valid user nothing is sent.
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            String currentPeriod = PeriodUtils.getCustomerPeriod(period);
            new ReportCustomerRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("type", type)
                    .setRequestParam("company_id", cid)
                    .setRequestParam("accountPeriod", currentPeriod)
                    .setSubscriberListener(new LoadingSubscriber<List<ReportCustomer>>(l) {
                        @Override
                        protected void doOnNext(List<ReportCustomer> data) {
                            // The list is passed on even when it is null, so showCustomerReport
                            // must handle null.
                            if(mReportView != null)
                                mReportView.showCustomerReport(data);
                        }
                    })
                    .execute();
        }
    }
}
