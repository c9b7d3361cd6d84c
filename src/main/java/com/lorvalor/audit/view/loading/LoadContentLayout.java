/*
 * Frame layout that lays one inflated loading view over its XML content and changes only that
 * view's visibility. This class never changes the visibility of the content children. The error
 * and empty states hide the loading view and notify an OnNotContentListener, so the owner decides
 * what to show instead. mIsLoading records whether showLoading was the last state call.
 */
package com.lorvalor.audit.view.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvalor.audit.R;
import com.lorvalor.audit.utils.ToastUtils;

/**
 * 用于控制显示加载中的动画，包含错误消息显示和错误处理
 */
public class LoadContentLayout extends LoadFrameLayout {

    private boolean mIsLoading;

    private View mLoadingView;

    private OnNotContentListener mListener;

    public LoadContentLayout(Context context) {
        this(context, null);
    }

    public LoadContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null parent, so the root's XML layout params are dropped; the view is
        // added later in onFinishInflate.
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Added after the XML children, so it is drawn above them.
        addView(mLoadingView);

        mLoadingView.setVisibility(GONE);

        // Starts in the content state, with mIsLoading false.
        showContent();
    }


    @Override
    public void showContent() {
        mIsLoading = false;
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void showError() {
        mIsLoading = false;
        mLoadingView.setVisibility(GONE);
        if (mListener != null) {
            mListener.notContent();
        }
    }

    @Override
    public void showLoading() {
        mIsLoading = true;
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void showEmpty() {
        mIsLoading = false;
        mLoadingView.setVisibility(GONE);
        if (mListener != null) {
            mListener.notContent();
        }
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    /**
     * Hides the loading view without touching mIsLoading, so isLoading() keeps returning true
     * until another state call or setLoading.
     */
    public void hideLoading() {
        if (isLoading()) {
            getLoadingView().setVisibility(GONE);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Changes only the flag; the loading view's visibility stays as it is.
        this.mIsLoading = isLoading;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void handleMsg(String msg) {
        // TextUtils.isEmpty also treats null as empty, so neither null nor "" shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(msg);
        }
    }


    public void setOnContentListener(OnNotContentListener l) {
        mListener = l;
    }

    public interface OnNotContentListener {
        void notContent();
    }

}
