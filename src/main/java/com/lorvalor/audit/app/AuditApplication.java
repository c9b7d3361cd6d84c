/*
 * Android Application subclass that builds one AuditApp from the application context in onCreate
 * and forwards the low-memory, terminate and trim-memory callbacks to it, each after the
 * framework's own handling.
 */
package com.lorvalor.audit.app;

import android.app.Application;

/**
 * Function: application
 */
public class AuditApplication extends Application {

    private AuditApp mAuditApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here, before any other callback can use it.
        mAuditApp = new AuditApp(this.getApplicationContext());
        mAuditApp.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mAuditApp.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAuditApp.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mAuditApp.onTrimMemory(level);
    }
}
