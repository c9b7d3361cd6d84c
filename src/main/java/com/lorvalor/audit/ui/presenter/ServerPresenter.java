/*
 * Fetches server status records for a company and accounting period and hands them to the attached
 * ServerView. The presenter reads the current user's uid and access token from the UserManager
 * singleton, builds a ServerStatusRequest, and delivers the resulting list through a
 * LoadingSubscriber that also drives the supplied load listener.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.ServerStatus;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ServerStatusRequest;
import com.lorvalor.audit.ui.view.ServerView;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class ServerPresenter {
    private ServerView mServerView;

    public ServerPresenter(ServerView serverView) {
        mServerView = serverView;
    }

    public void getStatus(String cid, String period, OnLoadListener l) {
        // When the user session is not valid no request is sent and the view is never called back,
        // so the caller gets no result at all.
        if (UserManager.getInstance().isValid()) {
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new ServerStatusRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("company_id", cid)
                    .setRequestParam("accountPeriod", period)
                    .setSubscriberListener(new LoadingSubscriber<List<ServerStatus>>(l) {
                        @Override
                        protected void doOnNext(List<ServerStatus> data) {
                            if (mServerView != null) {
                                mServerView.updateServerStatus(data);
                            }
                        }
                    })
                    .execute();
        }
    }
}
