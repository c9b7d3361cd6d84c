/*
 * Loads paged payable or receivable statistics for a ReportSpecView. getSpecReport sends uid and
 * token with the company name and id, the page, the type and the period in a ReportSpecRequest. It
 * passes the ReportSpec on to showSpecReport. getTypeByTitle turns a tab title into the type
 * string that this request expects.
 */
package com.lorvalor.audit.ui.presenter;

import android.text.TextUtils;

import com.lorvalor.audit.model.ReportSpec;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ReportSpecRequest;
import com.lorvalor.audit.ui.view.ReportSpecView;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class ReportSpecPresenter {
    private ReportSpecView mSpecView;

    private final static String TITLE_PAY = "应付统计表";
    private final static String TITLE_RECEIVE = "应收统计表";
    private final static String PAY = "payable";
    private final static String RECEIVE = "receivable";
    public ReportSpecPresenter(ReportSpecView specView){
        mSpecView = specView;
    }

    /**
     * The period is sent as given, without PeriodUtils.getCustomerPeriod, so the caller must
     * supply it in request form. Page numbering also stays with the caller.
     */
    public void getSpecReport(String cid, String period, String name, String type, int page, OnLoadListener l){
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new ReportSpecRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("companyName", name)
                    .setRequestParam("company_id", cid)
                    .setRequestParam("page", page)
                    .setRequestParam("type", type)
                    .setRequestParam("accountPeriod", period)
                    .setSubscriberListener(new LoadingSubscriber<ReportSpec>(l) {
                        @Override
                        protected void doOnNext(ReportSpec data) {
                            // The whole ReportSpec goes to the view without checks; nothing from
                            // it is kept here.
                            if(mSpecView != null)
                                mSpecView.showSpecReport(data);
                        }
                    }).execute();
        }
    }

    /**
     * Returns "payable" for TITLE_PAY and "receivable" for TITLE_RECEIVE. Any other title,
     * including null or empty, gives null.
     */
    public String getTypeByTitle(String title){
        String type = null;
        if(!TextUtils.isEmpty(title)){
            if(title.equals(TITLE_PAY))
                type = PAY;
            else if(title.equals(TITLE_RECEIVE))
                type = RECEIVE;
        }
        return type;
    }
}
