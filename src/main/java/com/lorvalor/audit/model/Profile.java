package com.lorvalor.audit.model;

/**
 * 
 * Function: 用户信息
 *
 */
public class Profile {
	public String mobile;
	public String head_photo;// 只读
	public String nickname;// 只读
	/**
	 * This is a primitive int, so a missing value parses as 0, not null.
	 */
	public int bindnum;// 财会数
}
