/*
 * Request callback that drives an optional OnLoadListener: loading view on start, content view on
 * success or business error, and the error view plus a network message on network failure.
 * Subclasses implement doOnNext to receive the data.
 */
package com.lorvalor.audit.net.listener;

import com.lorvalor.audit.R;
import com.lorvalor.audit.app.AuditApp;
import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.utils.Constants;
import com.lorvalor.audit.view.loading.OnLoadListener;

/**
 * Function: 有loading的请求回调
 */
public abstract class LoadingSubscriber<T> implements SubscriberListener<T> {

    // 加载回调
    private OnLoadListener mOnLoadListener;

    public LoadingSubscriber() {

    }

    public LoadingSubscriber(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setOnLoadListener(OnLoadListener l) {
        this.mOnLoadListener = l;
    }

    protected abstract void doOnNext(T data);

    @Override
    public void onNetWorkError() {
        if (mOnLoadListener != null) {
            mOnLoadListener.showError();
            mOnLoadListener.handleMsg(AuditApp.sContext.getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void onError(HttpResult result) {
        // With no listener set, errors are ignored here.
        if (mOnLoadListener != null) {
            mOnLoadListener.showContent();
            if (result != null) {
                // token 失效的错误码，需要重新登录
                if (result.code == 3010
                        || result.code == 3011
                        || result.code == 3012) {
                    mOnLoadListener.gotoLogin();
                }
                mOnLoadListener.handleMsg(result.msg);
            } else {
                // BaseRequest passes null for any failure that is not an ApiError; that leads to
                // login only when Constants.DEBUG is set, and no message is shown.
                if (Constants.DEBUG) {
                    mOnLoadListener.gotoLogin();
                }
            }
        }
    }

    @Override
    public void onNext(T data) {
        if (mOnLoadListener != null) {
            mOnLoadListener.showContent();
        }
        // Runs even when no listener is set.
        doOnNext(data);
    }

    @Override
    public void onStart() {
        if (mOnLoadListener != null) {
            mOnLoadListener.showLoading();
        }
    }
}
