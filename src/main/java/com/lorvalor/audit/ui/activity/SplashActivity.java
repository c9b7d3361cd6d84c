/*
 * Chooses the first screen at launch, based on whether a saved login is still valid. It then
 * closes itself right away.
 */
package com.lorvalor.audit.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorvalor.audit.model.UserManager;

/**
 * Launcher: a saved login opens the main screen, otherwise the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().isValid()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing here keeps Back on the next screen from returning to this blank screen.
        finish();
    }
}
