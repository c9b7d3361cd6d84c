/*
 * Sends the parameter map to ApiService.cpwd; its List<Empty> result has no fields, so callers
 * only learn success or error.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.HttpResult;

import java.util.List;

import rx.Observable;

/**
 * 
 * 功能：修改密码接口
 * 
 */
public class UpdatePwdRequest extends BaseRequest<List<Empty>> {

	@Override
	public Observable<HttpResult<List<Empty>>> getObservable() {
		return getApiService().cpwd(getRequestParams());
	}

}
