/*
 * Callbacks for countdown ticks in seconds, for its finish, and for cancellation.
 */
package com.lorvalor.audit.view.countDown;

/**
 * 用户“获取验证码”按钮倒计时逻辑
 */
public interface OnCountDownListener {

    void doOnTrick(int leftSeconds);

    void doFinish();

    void cancel(boolean invalid);
}
