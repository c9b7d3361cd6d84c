package com.lorvalor.audit.model;

/**
 * 
 * Function: 报表
 *
 */
public class ReportCustomer {
	public String id;// pk
	public String name;
	public String yearBeginAmount;
	public String month_amount;// 本月
	public String year_amount;// 本年
	public String endBalance;// 至今
	/**
	 * A missing value parses as 0, which selects the default font size.
	 */
	public int row_num;// 显示样式 1 加大字号 0 默认字号
}
