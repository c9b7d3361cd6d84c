/*
 * Sends the verification-code request for a phone number and routes failures back to a countdown
 * listener. An invalid number triggers cancel(true) and no request is sent, while a network error
 * triggers cancel(false). Returned data is ignored, and nothing here starts the countdown.
 */
package com.lorvalor.audit.view.countDown;

import com.lorvalor.audit.model.Mes;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.MesRequest;
import com.lorvalor.audit.utils.PhoneUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

/**
 * 倒计时管理类
 */
public final class CountDownManager {

    private CountDownManager() {
    }

    public static void mes(final String phone, int ctype, final OnCountDownListener countDownListener, OnLoadListener loadListener) {
        if (!PhoneUtils.verify(phone)){
            if (countDownListener != null) {
                countDownListener.cancel(true);
            }
            return;
        }
        new MesRequest().setRequestParam("mobile", phone)
                .setRequestParam("ctype", ctype)
                .setSubscriberListener(new LoadingSubscriber<List<Mes>>(loadListener) {
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                        if (countDownListener != null) {
                            countDownListener.cancel(false);
                        }
                    }

                    @Override
                    protected void doOnNext(List<Mes> data) {
                    }
                }).execute();
    }
}
