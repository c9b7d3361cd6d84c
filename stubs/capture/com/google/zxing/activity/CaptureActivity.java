/*
 * Never calls setResult, so a caller receives RESULT_CANCELED.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the camera QR-code scanner library's CaptureActivity: this machine has no camera
 * and the scanner library is not part of the project, so this screen only says so. Back closes it.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫码（相机不可用）");
        setContentView(text);
    }
}
