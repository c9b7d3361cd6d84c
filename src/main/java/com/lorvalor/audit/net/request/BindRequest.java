/*
 * Sends the parameter map to ApiService.bind; its List<Empty> result has no fields, so callers
 * only learn success or error.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.HttpResult;

import java.util.List;

import rx.Observable;

/**
 * 
 * Function: 绑定客户
 *
 */
public class BindRequest extends BaseRequest<List<Empty>> {

	@Override
	public Observable<HttpResult<List<Empty>>> getObservable() {
		return getApiService().bind(getRequestParams());
	}

}
