/*
 * Reads and writes string values in the default SharedPreferences. The context comes from
 * AuditApp, so AuditApp must have been constructed first.
 */
package com.lorvalor.audit.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvalor.audit.app.AuditApp;

/**
 * Function: SharedPreferences 读写
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences getPreferences() {
        // The preferences are looked up on every call instead of being cached in a field.
        return PreferenceManager.getDefaultSharedPreferences(AuditApp.getContext());
    }

    public static String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background, while a read right after already sees the new
        // value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Removing a key makes getString return the caller's default again.
     */
    public static void removeKey(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
