package com.lorvalor.audit.model;

/**
 * 
 * Function: 财务分析数据
 *
 */
public class Audit {
	/**
	 * All figures are strings, so any arithmetic needs parsing first.
	 */
	public String commodity;// 商品
	public String expenditure;// 支出
	public String income;// 收入
	public String payable;// 应付
	public String receivable;// 应收	
	public String currency;// 资金
	public String profit;// 利润
	public String cost;// 成本
}
