/*
 * Sends the parameter map to ApiService.getAudit and yields an AuditRes holding the previous and
 * current Audit figures.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.AuditRes;
import com.lorvalor.audit.model.HttpResult;

import rx.Observable;

/**
 * 
 * Function: 请求财务分析数据
 *
 */
public class AuditRequest extends BaseRequest<AuditRes> {

	@Override
	public Observable<HttpResult<AuditRes>> getObservable() {
		return getApiService().getAudit(getRequestParams());
	}

}
