package com.lorvalor.audit.model;

/**
 * 
 * Function: 特有报表Item
 *
 */
public class ReportSpec2Item {
	public String lineno;// 行号
	public String item_code;// 项目代码
	public String item_name;// 项目名称
	public String attr;// 0-位置项目，1-标识
	public String category;// 表头nament
	/**
	 * One string per column. This class does not fix the number of columns.
	 */
	public String[] value;// 数组？表数据
	public String style;// 显示样式；如果是加粗,则replace style,"b" style,如果是黄色,则replace style,"y" style,如果是缩进,则replace style,0.1else replace style,0.0
}
