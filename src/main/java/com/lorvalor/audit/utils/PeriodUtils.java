/*
 * Splits and reformats accounting periods held as six-character yyyyMM strings; the string helpers
 * return a string of any other length unchanged.
 */
package com.lorvalor.audit.utils;

import android.text.TextUtils;

public final class PeriodUtils {
    private PeriodUtils(){}

    public static String customerDisplay(String period){
        return customerDisplay(period, "-");
    }

    /**
     * "201711" with the tag "-" gives "2017-11".
     */
    public static String customerDisplay(String period, String tag){
        if(isValid(period)){
            String start = period.substring(0, 4);
            String end = period.substring(4, period.length());
            return start+ tag+end;
        }else {
            return period;
        }
    }

    public static String getYearByPeriod(String period){
        return isValid(period)? period.substring(0, 4) : period;
    }

    public static String getMonthByPeriod(String period){
        return isValid(period)? period.substring(4, period.length()) : period;
    }

    private static boolean isValid(String period){
        return !TextUtils.isEmpty(period) && period.length() == 6;
    }

    /**
     * 获取 2017 11这个日期的格式的 月份，返回为 11
     */
    public static int getCurrentMonthByPeriod(String period){
        // An invalid period reaches parseInt unchanged, so "2017" yields 2017 and text that is not
        // all digits throws NumberFormatException.
        return Integer.parseInt(getMonthByPeriod(period));
    }

    /**
     * 获取 2017 11这个日期的格式上一个月的期间，返回为 10
     * 注意： 如果返回值为 12 时，其实就不是 上一个月的期间了，跨年了
     */
    public static int getPrevMonthByPeriod(String period){
        int month = getCurrentMonthByPeriod(period);
        // January wraps to 12, and the year is not adjusted here.
        return month==1? 12 : (month -1);
    }

    /**
     * 获取 2017 11这个日期的格式的年份，返回为 2017
     */
    public static int getCurrentYearByPeriod(String period){
        return Integer.parseInt(getYearByPeriod(period));
    }



    //2016.12 -> 201612
    public static String getCustomerPeriod(String period){
        // Expects a one-character separator at index 4, so "2016.12" becomes "201612"; input
        // shorter than seven characters is returned as is.
        return period.length()>=7? period.substring(0,4)+period.substring(5,7) :period;
    }

    public static String showDoubleMonth(int month) {
        // Pads single digits with a leading zero, so 3 becomes "03".
        return month<10? "0"+month : ""+month;
    }
}
