/*
 * Sends the user's feedback text and tells a FeedbackView when the server replies. feedback sends
 * uid and token from UserManager together with the text in a FeedbackRequest. The reply list is
 * not read; its arrival alone triggers feedbackComplete.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.FeedbackRequest;
import com.lorvalor.audit.ui.view.FeedbackView;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class FeedbackPresenter {
    private FeedbackView mFeedbackView;

    public FeedbackPresenter(FeedbackView feedbackView){
        mFeedbackView = feedbackView;
    }

    public void feedback(String con, OnLoadListener l){
        // The text is not checked here, so an empty string is sent as it is. Without a valid user
        // nothing is sent.
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new FeedbackRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("con", con)
                    .setSubscriberListener(new LoadingSubscriber<List<Empty>>(l) {
                        @Override
                        protected void doOnNext(List<Empty> data) {
                            if(mFeedbackView != null)
                                mFeedbackView.feedbackComplete();
                        }
                    })
                    .execute();
        }
    }
}
