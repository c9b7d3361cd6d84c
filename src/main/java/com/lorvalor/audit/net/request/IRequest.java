package com.lorvalor.audit.net.request;

import com.lorvalor.audit.model.HttpResult;
import com.lorvalor.audit.net.listener.SubscriberListener;
import com.lorvalor.audit.net.service.ApiService;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Function: 抽象的请求
 */
public interface IRequest<T> {

    /**
     * 设置自定义path
     *
     * @param url 新的url
     * @return 当前对象
     */
    IRequest setBaseUrl(String url);

    /**
     * 获取baseUrl
     *
     * @return baseUrl
     */
    String getBaseUrl();

    /**
     * 设置http请求头
     *
     * @param httpHeaders httpHeader
     * @return 当前对象
     */
    IRequest setHttpHeader(Map<String, String> httpHeaders);

    /**
     * 设置http请求头对象单个
     *
     * @param key   key
     * @param value httpHeader
     * @return 当前对象
     */
    IRequest setHttpHeader(String key, String value);

    /**
     * 获取Header
     *
     * @return headers
     */
    Map<String, String> getHttpHeaders();

    /**
     * 设置http param
     *
     * @param key   key
     * @param value value
     * @return 当前Request
     */
    IRequest setRequestParam(String key, Object value);

    /**
     * 设置http params
     *
     * @param httpParams 请求参数
     * @return 当前Request
     */
    IRequest setRequestParams(Map<String, Object> httpParams);

    /**
     * 获取参数
     *
     * @return 请求参数
     */
    Map<String, Object> getRequestParams();

    /**
     * 获取ApiService
     *
     * @return ApiService
     */
    ApiService getApiService();

    /**
     * 获取Observable对象
     *
     * @return Observable
     */
    Observable<HttpResult<T>> getObservable();

    /**
     * 获取Subscriber方法
     *
     * @return Subscriber
     */
    Subscriber<T> getSubscriber();

    /**
     * 注册回调监听
     *
     * @param listener 请求回调
     * @return 当前请求
     */
    IRequest setSubscriberListener(SubscriberListener listener);

    /**
     * 获取回调监听
     *
     * @return 请求回调
     */
    SubscriberListener getSubscriberListener();

    /**
     * 执行请求
     */
    void execute();

}
