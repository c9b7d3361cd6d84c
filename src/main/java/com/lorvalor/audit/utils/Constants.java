/*
 * Non-instantiable holder of app-wide constants, currently only DEBUG set to false.
 */
package com.lorvalor.audit.utils;

/**
 * @desc 常量类，统一放置所用到的常量。
 */
public final class Constants {
    private Constants() {

    }

    public static final Boolean DEBUG = false;
}
