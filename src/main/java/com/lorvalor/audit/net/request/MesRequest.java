/*
 * Sends the parameter map to ApiService.getMes for a list of Mes; extending BaseRequest without a
 * type argument leaves listener callbacks untyped.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.Mes;

import java.util.List;

import rx.Observable;

/**
 * 
 * Function: 请求信息中心数据
 *
 */
public class MesRequest extends BaseRequest {

	@Override
	public Observable<HttpResult<List<Mes>>> getObservable() {
		return getApiService().getMes(getRequestParams());
	}

}
