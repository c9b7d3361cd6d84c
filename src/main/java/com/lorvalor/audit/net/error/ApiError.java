/*
 * Unchecked Error that carries the server's HttpResult, so BaseRequest's subscriber can pass it to
 * the listener's onError.
 */
package com.lorvalor.audit.net.error;

import com.lorvalor.audit.model.HttpResult;

/**
 * Function: API异常
 */
public class ApiError extends Error {
    private HttpResult mResult;

    public ApiError(HttpResult result) {
        mResult = result;
    }

    public HttpResult getResult() {
        return mResult;
    }

    public void setResult(HttpResult result) {
        mResult = result;
    }
}
