package com.lorvalor.audit.model;

/**
 * 
 * Function: 财务分析返回数据
 *
 */
public class AuditRes {
	/**
	 * Two snapshots with the same fields, for comparing the previous period with the current one.
	 */
	public Audit prev;// 上一周期
	public Audit current;// 本周期
}
