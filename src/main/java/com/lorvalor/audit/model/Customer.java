/*
 * Plain Serializable record for one customer binding, pairing user, customer and company ids and
 * names with the initial and current periods.
 */
package com.lorvalor.audit.model;

import java.io.Serializable;

/**
 * 
 * Function: 客户信息
 *
 */
public class Customer implements Serializable {
	public String user_id;
	public String user_name;
	public String user_mobile;
	public String customer_id;
	public String customer_name;
	public String init_period;// 期开始
	public String current_period;// 当前期间
	public String company_id;// 公司id
	public String company_name;// 公司名称
}
