/*
 * Handles account registration. mes asks CountDownManager for an SMS code and its countdown. reg
 * checks the phone and password, then sends the phone, the password's MD5 digest and the code in a
 * RegRequest. A returned User is stored in UserManager so that later requests can use its uid and
 * token. The RegView hears the result through onRegSuccess or onRegError.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.User;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.RegRequest;
import com.lorvalor.audit.ui.view.RegView;
import com.lorvalor.audit.utils.PhoneUtils;
import com.lorvalor.audit.utils.PwdUtils;
import com.lorvalor.audit.view.countDown.CountDownManager;
import com.lorvalor.audit.view.countDown.OnCountDownListener;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class RegPresenter {
    private RegView mRegView;

    public RegPresenter(RegView regView){
        mRegView = regView;
    }

    public void mes(String phone, OnCountDownListener countDownListener, OnLoadListener l){
        // Passes 1 as the second argument, where ForgetPresenter passes 2 in the same call.
        CountDownManager.mes(phone, 1, countDownListener, l);
    }

    public void reg(String phone, String words, String pwd, OnLoadListener l){
        // Only the first failing check is reported, as onRegError with a string resource. The code
        // in words is not checked here.
        if(!PhoneUtils.verify(phone)){
            if(mRegView != null)
                mRegView.onRegError(R.string.invalid_phone);
        }else if(!PwdUtils.verify(pwd, 6)){
            if(mRegView != null)
                mRegView.onRegError(R.string.invalid_pwd);
        }else {
            // The listener is told to show loading before the request is built, and it is also
            // handed to the LoadingSubscriber.
            if(l != null)
                l.showLoading();
            new RegRequest()
                    .setRequestParam("mobile", phone)
                    .setRequestParam("pwd", PwdUtils.md5(pwd))
                    .setRequestParam("words", words)
                    .setSubscriberListener(new LoadingSubscriber<User>(l) {
                        @Override
                        protected void doOnNext(User data) {
                            // If the view is gone, both the store and the success callback are
                            // skipped, so a late response does not update UserManager. A null User
                            // still reports success.
                            if(mRegView != null) {
                                if(data != null)
                                    UserManager.getInstance().setUser(data);
                                mRegView.onRegSuccess();
                            }
                        }
                    })
                    .execute();
        }
    }
}
