/*
 * Checks login input and signs the user in. login tests the phone with PhoneUtils and the password
 * with PwdUtils.verify. It then sends the phone and the password's MD5 digest in a LoginRequest.
 * The returned User is stored in the UserManager singleton before the LoginView is notified.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.User;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.LoginRequest;
import com.lorvalor.audit.ui.view.LoginView;
import com.lorvalor.audit.utils.PhoneUtils;
import com.lorvalor.audit.utils.PwdUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class LoginPresenter {
    private LoginView mLoginView;

    public LoginPresenter(LoginView loginView){
        mLoginView = loginView;
    }

    public void login(String mobile, String pwd, OnLoadListener l){
        // The checks run in order and only the first failure reaches the view. When a check fails,
        // no request is made.
        if(!PhoneUtils.verify(mobile)){
            if(mLoginView != null)
                mLoginView.showErrorMsg(R.string.invalid_phone);
        }else if(!PwdUtils.verify(pwd, 6)){
            if(mLoginView != null)
                mLoginView.showErrorMsg(R.string.invalid_pwd);
        }else {
            new LoginRequest()
                    .setRequestParam("mobile", mobile)
                    .setRequestParam("pwd", PwdUtils.md5(pwd))
                    .setSubscriberListener(new LoadingSubscriber<User>(l) {
                        @Override
                        protected void doOnNext(User data) {
                            // The user is stored before loginSuccess is called, so code run from
                            // that callback already sees the uid and token that the other
                            // presenters read from UserManager. The store happens even if the view
                            // is gone.
                            UserManager.getInstance().setUser(data);
                            if(mLoginView != null)
                                mLoginView.loginSuccess();
                        }
                    })
                    .execute();
        }
    }
}
