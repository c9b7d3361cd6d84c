/*
 * Password helpers: a minimum-length check that rejects null or empty input, and MD5 hashing
 * through EncryptUtils.md5Encrypt.
 */
package com.lorvalor.audit.utils;

import android.text.TextUtils;

public final class PwdUtils {

    private PwdUtils(){}


    public static boolean verify(String pwd, int count){
        return !TextUtils.isEmpty(pwd) && pwd.length() >= count;
    }

    public static String md5(String pwd){
        return EncryptUtils.md5Encrypt(pwd);
    }
}
