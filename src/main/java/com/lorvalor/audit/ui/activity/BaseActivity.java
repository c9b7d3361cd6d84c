/*
 * Base of all activities, offering two permission checks. hasPermission checks one permission
 * before asking for it, and hasGranted reads the result array of a permission request.
 */
package com.lorvalor.audit.ui.activity;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Parent of every screen: permission helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected boolean hasPermission(String permission) {
        // Checks one permission as currently granted, without prompting the user.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when there are results and every one of them is granted.
     */
    protected boolean hasGranted(int[] grantResults) {
        // The array is empty when the request was interrupted, so that counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
