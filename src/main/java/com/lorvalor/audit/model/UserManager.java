/*
 * Singleton holding the signed-in User, mirrored to preferences under the keys uid, token and
 * mobile. The first getInstance call loads those keys into a new User; setUser stores a copy and
 * writes its three fields back, and clear removes the keys and drops the user.
 */
package com.lorvalor.audit.model;

/**
 * 
 * 功能：用户管理
 * 
 */
public class UserManager {
	/** 单例 */
	private static UserManager mInstance;

	/** 用户 */
	private User mUser;

	private UserManager() {
		String token = PreferenceUtils.getString("token", null);
		String uid = PreferenceUtils.getString("uid", null);
		String mobile = PreferenceUtils.getString("mobile", null);
		mUser = new User(uid, token, mobile);
	}

	public static UserManager getInstance() {
		if (mInstance == null) {
			synchronized (UserManager.class) {
				if (mInstance == null) {
					mInstance = new UserManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 清理数据
	 */
	public void clear() {
		PreferenceUtils.removeKey("uid");
		PreferenceUtils.removeKey("token");
		PreferenceUtils.removeKey("mobile");
		// After this getUser returns null and isValid returns false until setUser is called again.
		mUser = null;
	}

	public boolean isValid() {
		// The mobile number is not needed for a valid user.
		return mUser != null && mUser.uid != null && mUser.access_token != null;
	}

	/**
	 * 设置用户数据
	 * @param user
	 */
	public void setUser(User user) {
		mUser = new User(user);
		PreferenceUtils.setString("uid", mUser.uid);
		PreferenceUtils.setString("token", mUser.access_token);
		PreferenceUtils.setString("mobile", mUser.mobile);
	}

	/**
	 * 获取用户数据
	 */
	public User getUser() {
		return mUser;
	}

}
