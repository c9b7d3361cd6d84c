/*
 * Contract for views that switch between loading, empty, error and content states, keep a loading
 * flag, show messages and start the log-out. LoadFrameLayout and its subclasses implement it.
 */
package com.lorvalor.audit.view.loading;

public interface OnLoadListener {

    /**
     * 显示加载中的布局
     */
    void showLoading();

    /**
     * 显示空的布局
     */
    void showEmpty();

    /**
     * 显示错误的布局
     */
    void showError();

    /**
     * 显示内容布局
     */
    void showContent();

    void setLoading(boolean isLoading);

    boolean isLoading();

    /**
     * 处理错误布局中的错误消息
     *
     * @param msg
     */
    void handleMsg(String msg);

    /**
     * 退出登录并跳转到主界面
     */
    void gotoLogin();
}
