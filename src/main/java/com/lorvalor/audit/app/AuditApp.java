/*
 * Keeps the application context in a static field that other code reads through getContext. It
 * also forwards the system's low-memory and trim-memory signals to Glide's memory cache.
 */
package com.lorvalor.audit.app;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Function: 全局应用对象，保存应用Context，内存回调交给Glide的内存缓存
 */
public class AuditApp {

    public static Context sContext;

    public AuditApp(Context context) {
        // Every construction overwrites the static context, so the most recent instance wins.
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public void onCreate() {
    }

    public void onLowMemory() {
        Glide.get(sContext).clearMemory();
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
        // The level is passed to Glide unchanged, and Glide decides how much of its cache to drop.
        Glide.get(sContext).trimMemory(level);
    }
}
