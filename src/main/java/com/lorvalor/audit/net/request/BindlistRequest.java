/*
 * Sends the parameter map to ApiService.bindlist and yields a CustomerRes page of Customer
 * records.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.CustomerRes;
import com.lorvalor.audit.model.HttpResult;

import rx.Observable;

/**
 * 
 * Function: 绑定列表
 *
 */
public class BindlistRequest extends BaseRequest<CustomerRes> {

	@Override
	public Observable<HttpResult<CustomerRes>> getObservable() {
		return getApiService().bindlist(getRequestParams());
	}

}
