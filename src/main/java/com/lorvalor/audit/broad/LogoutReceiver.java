/*
 * Broadcast receiver that passes its logout FILTER string to the receiving Context when that
 * Context implements OnReceiverListener; the Intent's contents are never read.
 */
package com.lorvalor.audit.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Function: 退出广播接收器
 */
public class LogoutReceiver extends BroadcastReceiver {

    public static final String FILTER = "com.lorvalor.audit.logout";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && context instanceof OnReceiverListener) {
            ((OnReceiverListener) context).onReceive(FILTER);
        }
    }

}
