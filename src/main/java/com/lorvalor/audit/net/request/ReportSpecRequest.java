/*
 * Sends the parameter map to ApiService.getSpecialReport and yields a ReportSpec page of
 * ReportSpecial rows with its page counters.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.ReportSpec;

import rx.Observable;

/**
 * Function: 请求优化后的web数据
 */
public class ReportSpecRequest extends BaseRequest<ReportSpec> {

	@Override
	public Observable<HttpResult<ReportSpec>> getObservable() {
		return getApiService().getSpecialReport(getRequestParams());
	}

}
