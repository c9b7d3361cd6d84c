/*
 * Sends the parameter map to ApiService.getCustomerReport and yields a list of ReportCustomer
 * rows, each with monthly, yearly and ending amounts.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.ReportCustomer;

import java.util.List;

import rx.Observable;

/**
 * 
 * Function: 请求报表数据
 *
 */
public class ReportCustomerRequest extends BaseRequest<List<ReportCustomer>> {

	@Override
	public Observable<HttpResult<List<ReportCustomer>>> getObservable() {
		return getApiService().getCustomerReport(getRequestParams());
	}

}
