/*
 * Wraps Android's CountDownTimer so that each tick and the final finish go to an optional
 * OnCountDownListener, with ticks turned into whole seconds. When no listener is set, ticks and
 * finish do nothing.
 */
package com.lorvalor.audit.view.countDown;

import android.os.CountDownTimer;

/**
 * 用户“获取验证码”按钮倒计时逻辑
 */
public class CountDown extends CountDownTimer {

    private OnCountDownListener mListener;

    public CountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDown(long millisInFuture, long countDownInterval, OnCountDownListener listener) {
        super(millisInFuture, countDownInterval);
        setOnCountDownListener(listener);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            // The millisecond count is cast to int and then divided, which truncates toward zero,
            // so 59400 ms left becomes 59.
            int leftSecond = (int) millisUntilFinished / 1000;
            mListener.doOnTrick(leftSecond);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.doFinish();
        }
    }
}
