/*
 * Reads details of the device and of the installed app: Android ID, a local IPv4 address, model,
 * SDK level, OS release, and the app's version code and name. Methods that need a Context use the
 * static AuditApp.sContext, so they can only run after the application has set it. When a lookup
 * fails, the method prints the stack trace and returns a fallback value instead of throwing.
 */
package com.lorvalor.audit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.lorvalor.audit.app.AuditApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @desc 依据用户的手机获取相关标记信息
 *
 */

public final class DeviceUtils {
    private DeviceUtils() {

    }
    public static String getAndroidId(){
        Context context = AuditApp.sContext;
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUuid(){

        return null;
    }

    /**
     * Walks every network interface in enumeration order and returns the first non-loopback IPv4
     * address as text, skipping IPv6 ones. It returns null when no such address exists or when the
     * interfaces cannot be listed.
     */
    public static String getIp(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getBuildModel(){
        return Build.MODEL;
    }

    public static int getSdkVersion(){
        return Build.VERSION.SDK_INT;//获取sdk版本号
    }

    public static String getSdkVersionRelease(){
        return Build.VERSION.RELEASE;//获取系统版本号
    }

    /**
     * Looks up this app's own PackageInfo by package name; if that throws NameNotFoundException
     * the result stays 0.
     */
    public static int getVersionCode(){
        int versionCode = 0;
        try {
            Context context = AuditApp.sContext;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * Same lookup as getVersionCode, but the fallback on failure is null.
     */
    public static String getVersionName(){
        String versionName = null;
        try {
            Context context = AuditApp.sContext;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
