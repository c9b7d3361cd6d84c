/*
 * One page of ReportSpecial rows with the allPage and page counters.
 */
package com.lorvalor.audit.model;

import java.util.List;

/**
 * 
 * Function: 特有报表
 *
 */
public class ReportSpec {
	public List<ReportSpecial> data;
	public int allPage;
	public int page;
}
