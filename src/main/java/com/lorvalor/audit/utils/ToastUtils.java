/*
 * Shows short toasts through AuditApp's application context, so callers need no Context. The
 * resource overload resolves the string first, then calls the text overload.
 */
package com.lorvalor.audit.utils;

import android.widget.Toast;

import com.lorvalor.audit.app.AuditApp;

public final class ToastUtils {

    private ToastUtils(){}

    public static void makeText(String msg){
        Toast.makeText(AuditApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void makeText(int resId){
        makeText(AuditApp.getContext().getString(resId));
    }
}
