package com.lorvalor.audit.model;

/**
 * 
 * Function: 空数据
 *
 */
public class Empty {

}
