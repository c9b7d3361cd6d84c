/*
 * Runs the password reset by SMS code. mes starts the code request and its countdown through
 * CountDownManager. submit checks the phone and the new password, then sends the phone, the
 * password digest from PwdUtils.md5 and the received code in a ForgetRequest. Check failures reach
 * the view as string resources, and success reaches it through doSuccess.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ForgetRequest;
import com.lorvalor.audit.ui.view.ForgetView;
import com.lorvalor.audit.utils.PhoneUtils;
import com.lorvalor.audit.utils.PwdUtils;
import com.lorvalor.audit.view.countDown.CountDownManager;
import com.lorvalor.audit.view.countDown.OnCountDownListener;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class ForgetPresenter {
    private ForgetView mForgetView;

    public ForgetPresenter(ForgetView forgetView){
        mForgetView = forgetView;
    }

    public void mes(String mobile, OnCountDownListener countListener, OnLoadListener l){
        // Passes 2 as the second argument, where RegPresenter passes 1 in the same call.
        CountDownManager.mes(mobile, 2, countListener, l);
    }

    public void submit(String mobile, String mes, String pwd, OnLoadListener l){
        // Only the first failing check is reported, because the phone is tested before the
        // password. The password is checked with PwdUtils.verify and the argument 6. The SMS code
        // is not checked locally.
        if(!PhoneUtils.verify(mobile)){
            mForgetView.showErrorMsg(R.string.invalid_phone);
        }else if(!PwdUtils.verify(pwd, 6)){
            mForgetView.showErrorMsg(R.string.invalid_pwd);
        }else {
            new ForgetRequest()
                    .setRequestParam("mobile", mobile)
                    .setRequestParam("pwd", PwdUtils.md5(pwd))
                    .setRequestParam("words", mes)
                    .setSubscriberListener(new LoadingSubscriber<List<Empty>>(l) {
                        @Override
                        protected void doOnNext(List<Empty> data) {
                            if(mForgetView != null)
                                mForgetView.doSuccess();
                        }
                    })
                    .execute();
        }
    }
}
