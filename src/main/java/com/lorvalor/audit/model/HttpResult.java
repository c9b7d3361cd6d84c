package com.lorvalor.audit.model;

/**
 * 
 * 功能：基本的返回结果
 * 
 */
public class HttpResult<T> {
	/**
	 * LoadingSubscriber treats 3010, 3011 and 3012 as an expired token and sends the user to
	 * login.
	 */
	public int code;// code
	public String msg;// message
	public T result;// object
}
