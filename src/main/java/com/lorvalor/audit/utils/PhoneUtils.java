/*
 * Rejects only null or empty phone input; the format is never checked.
 */
package com.lorvalor.audit.utils;

import android.text.TextUtils;

public final class PhoneUtils {
    private PhoneUtils(){}

    public static boolean verify(String phone){
        return !TextUtils.isEmpty(phone);
    }
}
