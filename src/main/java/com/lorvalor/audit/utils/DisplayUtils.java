/*
 * Converts between dp and pixels and reports the screen size in pixels, all from the display
 * metrics reached through AuditApp.getContext().
 */
package com.lorvalor.audit.utils;

import android.util.DisplayMetrics;

import com.lorvalor.audit.app.AuditApp;

/**
 * @desc 分辨率统一工具类
 */
public class DisplayUtils {

    private DisplayUtils() {

    }

    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = AuditApp.getContext()
                .getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = AuditApp.getContext()
                .getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(int dp) {
        float density = AuditApp.getContext()
                .getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole pixel: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * density + 0.5f);// 加0.5f实现四舍五入
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(int px) {
        float density = AuditApp.getContext()
                .getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Height divided by width as a float, for example 1920 / 1080 ≈ 1.78.
     */
    public static float getScreentRate() {
        float height = 1.0f * getScreenHeight();
        float width = getScreenWidth();
        return height / width;
    }


}
