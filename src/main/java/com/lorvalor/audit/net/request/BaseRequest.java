/*
 * Base for every API request: collects a base URL, headers, parameters and a SubscriberListener,
 * builds a fresh OkHttpClient, Retrofit and ApiService on each getApiService call, and adapts
 * RxJava subscriber events to the listener. Subclasses supply getObservable by calling one
 * ApiService method with getRequestParams(). Callers configure the request through the chained
 * setters, then call execute.
 */
package com.lorvalor.audit.net.request;

import android.text.TextUtils;

import com.lorvalor.audit.net.error.ApiError;
import com.lorvalor.audit.net.listener.SubscriberListener;
import com.lorvalor.audit.net.service.ApiService;
import com.lorvalor.audit.net.utils.HttpMethods;
import com.lorvalor.audit.net.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;

/**
 * Function: 封装Requet,所有的Request都应该继承或者间接继承这个来
 */
public abstract class BaseRequest<T> implements IRequest<T> {

    // base url
    private String mBaseUrl = Utils.BASE_URL;
    // http header
    private Map<String, String> mHttpHeaders = new HashMap<>();
    // http param
    private Map<String, Object> mHttpParams = new HashMap<>();
    // 注册回调
    private SubscriberListener<T> mSubscriberListener;

    /**
     * Every request starts with platform=android; setRequestParams replaces the whole map and
     * drops this entry unless the new map has it.
     */
    public BaseRequest() {
        // 平台参数
        setRequestParam("platform", "android");
    }

    /**
     * 设置自定义path
     *
     * @param url 新的url
     * @return 当前对象
     */
    @Override
    public IRequest setBaseUrl(String url) {
        // Read by getRetrofit on each getApiService call, so set it before execute; Retrofit
        // rejects a base URL whose path does not end in '/'.
        this.mBaseUrl = url;
        return this;
    }

    /**
     * 获取baseUrl
     *
     * @return baseUrl
     */
    @Override
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * 设置http请求头
     *
     * @param httpHeaders httpHeader
     * @return 当前对象
     */
    @Override
    public IRequest setHttpHeader(Map<String, String> httpHeaders) {
        // Replaces the whole header map, dropping entries added earlier by key; the caller's map
        // is kept as the same object, not copied.
        mHttpHeaders = httpHeaders;
        return this;
    }

    /**
     * 设置http请求头对象单个
     *
     * @param key   key
     * @param value httpHeader
     * @return 当前对象
     */
    @Override
    public IRequest setHttpHeader(String key, String value) {
        // An empty or null key is ignored; a repeated key overwrites the earlier value.
        if (!TextUtils.isEmpty(key)) {
            mHttpHeaders.put(key, value);
        }
        return this;
    }

    /**
     * 获取Header
     *
     * @return headers
     */
    @Override
    public Map<String, String> getHttpHeaders() {
        return mHttpHeaders;
    }

    /**
     * 设置http param
     *
     * @param key   key
     * @param value value
     * @return 当前Request
     */
    @Override
    public IRequest setRequestParam(String key, Object value) {
        // A repeated key overwrites the earlier value.
        mHttpParams.put(key, value);
        return this;
    }

    /**
     * 设置http params
     *
     * @param httpParams 请求参数
     * @return 当前Request
     */
    @Override
    public IRequest setRequestParams(Map<String, Object> httpParams) {
        // The caller's map is used as is, not copied, so later changes to it reach this request.
        mHttpParams = httpParams;
        return this;
    }

    /**
     * 获取请求参数
     *
     * @return 请求参数
     */
    @Override
    public Map<String, Object> getRequestParams() {
        return mHttpParams;
    }

    /**
     * 获取Retrofit
     *
     * @return Retrofit
     */
    public Retrofit getRetrofit() {
        // get OkHttpClient
        OkHttpClient okHttpClient = getOkHttpClient();
        // Builds a new client and Retrofit on every call; Gson turns JSON into model objects and
        // the RxJava adapter lets ApiService methods return Observables.
        return new Retrofit.Builder().baseUrl(mBaseUrl) // set baseUrl
                .client(okHttpClient) // set OkHttpClient
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // add CallAdapterFactory
                .addConverterFactory(GsonConverterFactory.create()) // add ConverterFactory
                .build();
    }

    /**
     * 获取OkHttpClient对象
     *
     * @return OkHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // set connect timeout
        builder.connectTimeout(Utils.DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The interceptor is added only if headers exist when the client is built, so headers
        // added after that client was built never reach it.
        if (getHttpHeaders() != null && !getHttpHeaders().isEmpty()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // Headers are read when each request is sent, and header() replaces any value
                    // already set under the same name.
                    for (Map.Entry<String, String> entry : getHttpHeaders().entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                    return chain.proceed(builder.build());
                }
            });
        }
        return builder.build();
    }

    /**
     * 获取ApiService
     *
     * @return ApiService
     */
    @Override
    public ApiService getApiService() {
        // A new service each call, bound to the current base URL and headers.
        return getRetrofit().create(ApiService.class);
    }

    /**
     * 获取Subscriber方法
     *
     * @return Subscriber
     */
    @Override
    public Subscriber<T> getSubscriber() {
        // The Subscriber receives T rather than HttpResult<T>; onCompleted does nothing.
        return new Subscriber<T>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getSubscriberListener() != null) {
                    getSubscriberListener().onStart();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An ApiError hands its HttpResult to the listener; any other Throwable becomes
                // onError(null), and this subscriber does not call onNetWorkError.
                if (e instanceof ApiError) {
                    ApiError error = (ApiError) e;
                    if (mSubscriberListener != null) {
                        mSubscriberListener.onError(error.getResult());
                    }
                } else {
                    if (mSubscriberListener != null) {
                        mSubscriberListener.onError(null);
                    }
                }
            }

            @Override
            public void onNext(T t) {
                // Without a listener the data is dropped.
                if (mSubscriberListener != null) {
                    mSubscriberListener.onNext(t);
                }
            }
        };
    }

    /**
     * 注册回调监听
     *
     * @param listener 请求回调
     * @return 当前请求
     */
    @Override
    public IRequest setSubscriberListener(SubscriberListener listener) {
        // Takes a raw SubscriberListener, so its type is not checked against T.
        mSubscriberListener = listener;
        return this;
    }

    /**
     * 获取回调监听
     *
     * @return 请求回调
     */
    @Override
    public SubscriberListener getSubscriberListener() {
        return mSubscriberListener;
    }

    /**
     * 执行请求
     */
    @Override
    public void execute() {
        // Delegates to HttpMethods with this request; set URL, headers, parameters and listener
        // first.
        HttpMethods.execute(this);
    }

}
