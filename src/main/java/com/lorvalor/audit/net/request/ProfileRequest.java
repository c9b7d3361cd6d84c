/*
 * Sends the parameter map to ApiService.user and yields the Profile with mobile, nickname, photo
 * and bindnum.
 */
package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.model.Profile;

import rx.Observable;

/**
 * 
 * Function: 请求用户信息
 *
 */
public class ProfileRequest extends BaseRequest<Profile> {

	@Override
	public Observable<HttpResult<Profile>> getObservable() {
		return getApiService().user(getRequestParams());
	}

}
