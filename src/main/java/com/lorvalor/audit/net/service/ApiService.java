/*
 * Declares the Retrofit HTTP endpoints that the app calls, each returning an RxJava Observable of
 * an HttpResult wrapper around the parsed body. Every call is a POST whose parameters go in the
 * URL query string through the caller-built map, not in a request body. Calls that return no
 * useful payload are typed as lists of Empty. Three methods share the report path and differ only
 * in the body type Retrofit parses. The caller picks the one that matches the response it expects
 * for the parameters it sends.
 */
package com.lorvalor.audit.net.service;

import com.lorvalor.audit.model.AuditRes;
import com.lorvalor.audit.model.CustomerRes;
import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.Mes;
import com.lorvalor.audit.model.Profile;
import com.lorvalor.audit.model.ReportCustomer;
import com.lorvalor.audit.model.ReportSpec;
import com.lorvalor.audit.model.ReportSpec2;
import com.lorvalor.audit.model.ServerStatus;
import com.lorvalor.audit.model.User;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    @POST("v1/reg")
    Observable<HttpResult<User>> reg(@QueryMap Map<String, Object> params);

    @POST("v1/login")
    Observable<HttpResult<User>> login(@QueryMap Map<String, Object> params);

    @POST("v1/advise")
    Observable<HttpResult<List<Empty>>> advise(@QueryMap Map<String, Object> params);

    @POST("v1/forget")
    Observable<HttpResult<List<Empty>>> forget(@QueryMap Map<String, Object> params);

    @POST("v1/bind")
    Observable<HttpResult<List<Empty>>> bind(@QueryMap Map<String, Object> params);

    @POST("v1/bindlist")
    Observable<HttpResult<CustomerRes>> bindlist(@QueryMap Map<String, Object> map);

    @POST("v1/overview")
    Observable<HttpResult<AuditRes>> getAudit(@QueryMap Map<String, Object> params);

    @POST("v1/cpwd")
    Observable<HttpResult<List<Empty>>> cpwd(@QueryMap Map<String, Object> params);

    @POST("v1/mes")
    Observable<HttpResult<List<Mes>>> getMes(@QueryMap Map<String, Object> map);

    @POST("v1/status")
    Observable<HttpResult<List<ServerStatus>>> getStatus(@QueryMap Map<String, Object> map);

    @POST("v1/user")
    Observable<HttpResult<Profile>> user(@QueryMap Map<String, Object> map);

    @POST("v1/report")
    Observable<HttpResult<List<ReportCustomer>>> getCustomerReport(@QueryMap Map<String, Object> map);

    @POST("v1/delbind")
    Observable<HttpResult<List<Empty>>> delBind(@QueryMap Map<String, Object> map);

    /**
     * Same path and verb as getCustomerReport; only the declared result type differs, so a
     * mismatched parameter set makes parsing into ReportSpec fail or yield empty fields.
     */
    @POST("v1/report")
    Observable<HttpResult<ReportSpec>> getSpecialReport(@QueryMap Map<String, Object> map);

    /**
     * Used by the balance sheet presenter path, whose items carry a category field that the
     * activity splits on.
     */
    @POST("v1/report")
    Observable<HttpResult<ReportSpec2>> getSpec2Report(@QueryMap Map<String, Object> map);
}
