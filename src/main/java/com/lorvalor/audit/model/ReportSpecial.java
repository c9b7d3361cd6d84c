/*
 * One account row of a special report, holding the account code and name, auxiliary flag and id,
 * and all balance and period amounts as strings.
 */
package com.lorvalor.audit.model;

/**
 * Function: 特有报表
 */
public class ReportSpecial {

	public String account_code;
	public String account_name;// 显示
	public String is_aux;// 显示标识
	public String aux_id;
	public String begin_balance;
	public String dc;
	public String period_debit;
	public String period_credit;
	public String ytd_debit;
	public String ytd_credit;
	public String end_balance;// 显示余额
	
}
