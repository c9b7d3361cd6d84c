/*
 * Runs one IRequest. It subscribes on the IO scheduler and delivers results on the Android main
 * thread. The server's HttpResult envelope is unwrapped: code 0 yields result, and any other code
 * becomes an ApiError on the error path. An IOException goes to the request's listener as a
 * network error, and every other error reaches the request's subscriber.
 */
package com.lorvalor.audit.net.utils;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.net.error.ApiError;
import com.lorvalor.audit.net.request.IRequest;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Function: 执行请求，子线程请求，主线程回调
 */
public final class HttpMethods {

    private HttpMethods() {
    }

    public static <T> void execute(final IRequest<T> request) {
        request.getObservable()
                .map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> result) {
                        // code 不为 0 是业务错误
                        if (result.code != 0) {
                            // Throwing inside map turns the ApiError into an onError event in the
                            // stream.
                            throw new ApiError(result);
                        }
                        return result.result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable e) {
                        // 连不上服务器：网络故障
                        if (e instanceof IOException) {
                            if (request.getSubscriberListener() != null) {
                                request.getSubscriberListener().onNetWorkError();
                            }
                            // Swallows the error. The subscriber then gets onCompleted with no
                            // value and no onError.
                            return Observable.empty();
                        }
                        // Every other failure, ApiError included, reaches the subscriber's onError
                        // unchanged.
                        return Observable.error(e);
                    }
                })
                .subscribe(request.getSubscriber());
    }
}
