/*
 * Loads audit data for one company and one period, and passes it to an AuditView. overview reads
 * the user's uid and token from the UserManager singleton and uses PeriodUtils to split the period
 * into a year and a month. It sends these with the company id in an AuditRequest and hands the
 * AuditRes to showAudit.
 */
package com.lorvalor.audit.ui.presenter;

import android.text.TextUtils;

import com.lorvalor.audit.model.AuditRes;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.AuditRequest;
import com.lorvalor.audit.ui.view.AuditView;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class AuditPresenter {
    private AuditView mAuditView;

    public AuditPresenter(AuditView auditView){
        mAuditView = auditView;
    }

    public void overview(String customerId, String period, OnLoadListener l){
        // If the period is null or empty, or UserManager has no valid user, the method returns
        // before sending a request, so neither the view nor the listener hears anything.
        if(TextUtils.isEmpty(period) || !UserManager.getInstance().isValid())
            return;
        String uid = UserManager.getInstance().getUser().uid;
        String token = UserManager.getInstance().getUser().access_token;
        String year = PeriodUtils.getYearByPeriod(period);
        String month = PeriodUtils.getMonthByPeriod(period);
        new AuditRequest()
                .setRequestParam("uid", uid)
                .setRequestParam("access_token", token)
                .setRequestParam("year", year)
                .setRequestParam("month", month)
                .setRequestParam("company_id", customerId)
                .setSubscriberListener(new LoadingSubscriber<AuditRes>(l) {
                    @Override
                    protected void doOnNext(AuditRes data) {
                        // The view is checked when the data arrives because the response comes
                        // back after overview has returned.
                        if(mAuditView != null)
                            mAuditView.showAudit(data);
                    }
                }).execute();
    }
}
