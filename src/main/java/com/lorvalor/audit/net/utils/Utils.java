/*
 * Chooses the API base URL once, when the class loads, from Constants.DEBUG, and holds a timeout
 * constant.
 */
package com.lorvalor.audit.net.utils;

import com.lorvalor.audit.utils.Constants;

public final class Utils {
    public static String BASE_URL;
    public static final int DEFAULT_TIMEOUT = 5;

    static {
        if(Constants.DEBUG) {
            BASE_URL ="http://203.0.113.10:8093/";
        }else {
            BASE_URL ="https://api.example/";
        }
    }
}
