/*
 * Sends the parameter map to ApiService.login and passes the returned User, with its uid and
 * access token fields, to the listener.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.User;

import rx.Observable;

/**
 * Function: 登录请求
 */
public class LoginRequest extends BaseRequest<User> {

    @Override
    public Observable<HttpResult<User>> getObservable() {
        return getApiService().login(getRequestParams());
    }
}
