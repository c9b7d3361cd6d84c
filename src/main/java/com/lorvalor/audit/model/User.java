/*
 * User record holding the uid, display name, photo, access token and mobile number.
 */
package com.lorvalor.audit.model;

/**
 * 
 * 功能：用户信息
 * 
 */
public class User {
	public String uid;// uid
	public String nickname;// 简易信息
	public String head_photo;// 头像
	public String access_token;// access_token
	public String mobile;

	public User() {
		super();
	}

	/**
	 * Leaves nickname and head_photo null.
	 */
	public User(String uid, String access_token, String mobile) {
		super();
		this.uid = uid;
		this.access_token = access_token;
		this.mobile = mobile;
	}

	/**
	 * Copies only uid, access_token and mobile; nickname and head_photo stay null, and a null
	 * source leaves every field null.
	 */
	public User(User user) {
		super();
		if (user != null) {
			this.uid = user.uid;
			this.access_token = user.access_token;
			this.mobile = user.mobile;
		} else {
			this.uid = null;
			this.access_token = null;
			this.mobile = null;
		}
	}

	@Override
	public String toString() {
		// The returned text includes the access token.
		return "uid is " + uid + ", token is " + access_token;
	}
}
