package com.lorvalor.audit.model;

/**
 * 
 * 功能：远程服务器状态
 * 
 */
public class ServerStatus {
	public String name;// 名字
	public String title;// 标题
	/**
	 * A missing state parses as 0, which reads as available.
	 */
	public int state;// 状态：0可用，1不可用
}
