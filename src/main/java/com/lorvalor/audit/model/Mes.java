package com.lorvalor.audit.model;

/**
 * 
 * Function: 信息中心
 *
 */
public class Mes {
}
