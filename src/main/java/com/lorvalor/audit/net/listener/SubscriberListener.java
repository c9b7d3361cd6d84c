package com.lorvalor.audit.net.listener;

import com.lorvalor.audit.model.HttpResult;

/**
 * Function: 请求回调接口
 */
public interface SubscriberListener<T> {

    /**
     * 开始请求
     */
    void onStart();

    /**
     * 网络故障
     */
    void onNetWorkError();

    /**
     * 业务错误
     *
     * @param result 返回值
     */
    void onError(HttpResult result);

    /**
     * 成功回调
     *
     * @param data 返回数据
     */
    void onNext(T data);

}
