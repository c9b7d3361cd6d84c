/*
 * Sends the parameter map to ApiService.getStatus and yields a list of ServerStatus entries, each
 * with name, title and state code.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.ServerStatus;

import java.util.List;

import rx.Observable;

/**
 * 
 * Function: 服务器状态
 *
 */
public class ServerStatusRequest extends BaseRequest<List<ServerStatus>> {

	@Override
	public Observable<HttpResult<List<ServerStatus>>> getObservable() {
		return getApiService().getStatus(getRequestParams());
	}

}
