/*
 * Sends the parameter map to ApiService.forget; the class extends BaseRequest without a type
 * argument, so listener callbacks are untyped.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.HttpResult;

import java.util.List;

import rx.Observable;

/**
 * 
 * 功能：忘记密码接口
 * 
 */
public class ForgetRequest extends BaseRequest {

	@Override
	public Observable<HttpResult<List<Empty>>> getObservable() {
		return getApiService().forget(getRequestParams());
	}

}
