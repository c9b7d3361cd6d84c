/*
 * One page of Customer records with the allPage and page counters.
 */
package com.lorvalor.audit.model;

import java.util.List;

/**
 * 
 * Function: 客户返回数据
 *
 */
public class CustomerRes {
	public List<Customer> data;
	public int allPage;
	public int page;
}
