/*
 * Variant of LoadContentLayout that passes every message to an OnHandleMsgListener instead of
 * showing a toast; with no listener set, messages are dropped.
 */
package com.lorvalor.audit.view.loading;

import android.content.Context;
import android.util.AttributeSet;

public class LoadSpecLayout extends LoadContentLayout {

    private OnHandleMsgListener mListener;

    public LoadSpecLayout(Context context) {
        super(context);
    }

    public LoadSpecLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadSpecLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleMsg(String msg) {
        // Unlike the parent, this passes null and empty messages on as well.
        if (mListener != null) {
            mListener.onHandleErrorMsg(msg);
        }
    }


    public void setOnHandleMsgListener(OnHandleMsgListener l) {
        mListener = l;
    }

    public interface OnHandleMsgListener {
        void onHandleErrorMsg(String errorMsg);
    }

}
