/*
 * One report for a customer: its name, report type and ReportSpec2Item rows.
 */
package com.lorvalor.audit.model;

import java.util.List;

/**
 * 
 * Function: xx表
 *
 */
public class ReportSpec2 {
	public String customer_name;// 客户名称
	public String report_type;// 报表类型
	public List<ReportSpec2Item> items;
}
