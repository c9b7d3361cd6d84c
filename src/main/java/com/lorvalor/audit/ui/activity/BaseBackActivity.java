/*
 * A toolbar activity whose navigation icon closes the screen. The icon and its listener are
 * installed each time setContentView is called with a view.
 */
package com.lorvalor.audit.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconFontDrawable;

/**
 * A toolbar screen whose navigation icon closes it.
 */
public class BaseBackActivity extends BaseToolbarActivity {

    @Override
    public void setContentView(View view) {
        // super runs first, so the toolbar exists before getToolbar is read.
        super.setContentView(view);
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
