/*
 * Footer row for a load-more list. It inflates its own layout holding a progress view and a text,
 * centers them, and switches between a loading state and an idle prompt. Until start or stop is
 * first called, it shows whatever the view_footer layout defines.
 */
package com.lorvalor.audit.view.listView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalor.audit.R;

/**
 * Function: LoadMoreListView 的底部，start() 显示正在加载下一页，stop() 回到等待上拉的状态。
 */
public class FooterView extends LinearLayout {

    private View mProgressView;

    private TextView mTextView;

    public FooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_footer, this);
        setGravity(Gravity.CENTER);
        mProgressView = findViewById(R.id.footer_progress);
        mTextView = (TextView) findViewById(R.id.footer_text);
    }

    public void start() {
        mProgressView.setVisibility(VISIBLE);
        mTextView.setText("加载中...");
    }

    public void stop() {
        mProgressView.setVisibility(GONE);
        mTextView.setText("上拉加载更多");
    }
}
