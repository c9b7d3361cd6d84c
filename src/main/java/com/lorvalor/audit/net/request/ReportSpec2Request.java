/*
 * Sends the parameter map to ApiService.getSpec2Report and yields one ReportSpec2 with its
 * customer name, report type and item rows.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.ReportSpec2;

import rx.Observable;

/**
 * Function: 请求利润表网络数据
 */
public class ReportSpec2Request extends BaseRequest<ReportSpec2> {

	@Override
	public Observable<HttpResult<ReportSpec2>> getObservable() {
		return getApiService().getSpec2Report(getRequestParams());
	}

}
