/*
 * Opens the system dialer with a number filled in. ACTION_DIAL only shows the number and waits for
 * the user, so the call itself is never placed here.
 */
package com.lorvalor.audit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils(){}

    /**
     * 打开拨号界面
     */
    public static void contact(Context context, String mobile){
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }
}
