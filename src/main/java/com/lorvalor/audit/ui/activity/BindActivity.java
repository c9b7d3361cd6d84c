/*
 * Lets the user start binding a customer in one of two ways. One is scanning a code with the
 * capture screen, the other is the key-code entry screen. A back arrow that finishes the screen is
 * shown unless the intent tag is exactly "reg". Scanning opens only once camera, vibrate and
 * external-storage-write permissions are held. Otherwise they are requested with code 1, and the
 * result callback opens the scanner if hasGranted accepts the results.
 */
package com.lorvalor.audit.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconFontDrawable;

public class BindActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_bind);
        initToolbar();
    }


    private void initToolbar() {
        String tag = getIntent().getStringExtra("tag");
        // A missing tag also gets the back arrow, so only the registration flow hides it.
        if (TextUtils.isEmpty(tag) || !tag.equals("reg")) {
            Toolbar toolbar = getToolbar();
            toolbar.setNavigationIcon(IconFontDrawable.inflate(R.xml.back_finish));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.code_layout) void bindByCode() {
        if (hasPermission(Manifest.permission.CAMERA) &&hasPermission(Manifest.permission.VIBRATE)&&hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startActivity(new Intent(BindActivity.this, CaptureActivity.class));
        }else {
            String[] PERMISSIONS = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Request code 1 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PERMISSIONS,1);
        }

    }

    @OnClick(R.id.pwd_layout) void bindByPwd() {
        startActivity(new Intent(this, KeyCodeActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // If hasGranted rejects the results, no screen opens and the user must tap again.
            if (hasGranted(grantResults)) {
                startActivity(new Intent(BindActivity.this, CaptureActivity.class));
            }
        }
    }
}
