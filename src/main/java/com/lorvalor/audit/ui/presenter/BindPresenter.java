/*
 * Binds the signed-in user by a code and reports the result to a BinderView. bind checks the code
 * locally and then sends uid, token and code in a BindRequest. Each outcome of the
 * LoadingSubscriber maps to one view call: bindSuccess when data arrives, and showErrorMsg on a
 * network or server error.
 */
package com.lorvalor.audit.ui.presenter;

import android.text.TextUtils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.BindRequest;
import com.lorvalor.audit.ui.view.BinderView;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class BindPresenter {
    private BinderView mBindView;

    public BindPresenter(BinderView binderView){
        mBindView = binderView;
    }

    public void bind(String code, OnLoadListener l){
        // An empty code is rejected with the error_code string resource before any network work. A
        // non-empty code with no valid user does nothing at all.
        if(TextUtils.isEmpty(code)){
            if(mBindView != null)
                mBindView.showErrorMsg(R.string.error_code);
        }else if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new BindRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("code", code)
                    .setSubscriberListener(new LoadingSubscriber<List<Empty>>(l) {
                        @Override
                        public void onNetWorkError() {
                            // super runs first so that LoadingSubscriber's own handling still
                            // takes place. The view then receives 0 rather than a string resource
                            // id.
                            super.onNetWorkError();
                            if(mBindView != null)
                                mBindView.showErrorMsg(0);
                        }

                        @Override
                        public void onError(HttpResult result) {
                            // A server error takes the same path as a network error, so the view
                            // cannot tell the two apart.
                            super.onError(result);
                            if(mBindView != null)
                                mBindView.showErrorMsg(0);
                        }

                        @Override
                        protected void doOnNext(List<Empty> data) {
                            // The list's content is not used here; its arrival alone counts as
                            // success.
                            if(mBindView != null)
                                mBindView.bindSuccess();
                        }
                    }).execute();
        }
    }
}
