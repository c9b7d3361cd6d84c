/*
 * Sends the parameter map to ApiService.reg for a User; extending BaseRequest without a type
 * argument leaves listener callbacks untyped.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.User;

import rx.Observable;

/**
 * 
 * 功能：注册接口
 * 
 */
public class RegRequest extends BaseRequest {

	@Override
	public Observable<HttpResult<User>> getObservable() {
		return getApiService().reg(getRequestParams());
	}

}
