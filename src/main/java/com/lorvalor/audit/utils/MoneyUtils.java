/*
 * Formats amount strings for display: thousands separators in the integer part, a fixed
 * two-decimal form, and a sign check.
 */
package com.lorvalor.audit.utils;

import android.text.TextUtils;

public final class MoneyUtils {

    private MoneyUtils(){}

    /**
     * 金额的整理规则：
     * 12345677.355->12,345,677.355
     */
    public static String customerMoney(String money){
        if(TextUtils.isEmpty(money)){
            return money;
        }
        // A value of three characters or fewer cannot need a separator, so it is returned
        // unchanged.
        if(money.length() <= 3){
            return money;
        }

        String array[] = money.split("\\.");
        if(array==null || array.length<=0){
            return money;
        }

        String minus = "";
        if(array[0].startsWith("-")){
            minus = "-";
            array[0] = array[0].substring(1, array[0].length());
        }
        if(array[0].length() > 3){
            String s = "";
            // Walks the integer digits from right to left in groups of three. For "-1234567.5" the
            // unsigned part "1234567" gives ",567", then ",234,567", and finally the leading "1"
            // with the sign, which makes "-1,234,567.5".
            for(int i=array[0].length(); i>0; i-=3){
                if(i>3){
                    s = "," + array[0].substring(i - 3, i)+s;
                }else{
                    s = minus+array[0].substring(0, i)+s;
                    break;
                }
            }
            if(array.length == 1){
                money = s;
            }else if(array.length == 2){
                money = s+"."+array[1];
            }else{
                // More than one dot throws, but only when the integer part has more than three
                // digits; otherwise the input comes back unchanged.
                throw new IllegalStateException("wrong money with : "+money);
            }
        }
        return money;
    }

    public static boolean isPositiveMoney(String money){
        float m;
        // Empty input counts as zero and therefore as positive; text that is not a number makes
        // parseFloat throw.
        if(TextUtils.isEmpty(money)){
            m = 0.0f;
        }else {
            m = Float.parseFloat(money);
        }

        return m >= 0.0f;
    }

    public static String customerShowMoney(String s) {
        if(TextUtils.isEmpty(s)) return "";
        float f = Float.parseFloat(s);
        // A zero amount is shown as an empty string.
        if(f == 0.0f) return "";
        return customerFloatMoney(s);
    }

    public static String customerFloatMoney(String s) {
        if(!TextUtils.isEmpty(s)) {
            // Forces exactly two decimals by cutting, not rounding: "12.3456" becomes "12.34",
            // "1234.5" gets a trailing zero and becomes "1,234.50", and "1234" becomes "1,234.00".
            if(!s.contains(".")){
                s = customerMoney(s+".00");
            }else {
                if(s.indexOf(".") == (s.length()-3)){
                    s = customerMoney(s);
                }else if(s.indexOf(".") < (s.length() - 3)){
                    s = s.substring(0, s.indexOf(".") + 3);
                    s = customerMoney(s);
                }else{
                    s = s+"0";
                    s = customerMoney(s);
                }
            }
        }
        return s;
    }
}
