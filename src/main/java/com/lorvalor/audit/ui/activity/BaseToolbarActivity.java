/*
 * Base activity that wraps every screen's content under a shared toolbar. Each setContentView call
 * inflates a fresh wrapper layout holding the toolbar and a centered title view. It adds the
 * subclass content below them at full width and height, then installs the wrapper. It also fills
 * the toolbar with a menu that has a customer_menu item. The title, menu and toolbar helpers read
 * fields that are set only inside setContentView, so subclasses must call it first, as they do in
 * onCreate.
 */
package com.lorvalor.audit.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.utils.KeyboardUtils;

public class BaseToolbarActivity extends BaseActivity {
    private LinearLayout mLayout;

    private Toolbar mToolbar;

    private TextView mCenterTextView;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Applies only when the system calls the PersistableBundle form of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent, so the layout's own root params are dropped. The params set
        // in setContentView(View) replace them.
        View view = LayoutInflater.from(this).inflate(layoutResID,null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // A new wrapper is built on each call, so calling setContentView again swaps in a fresh
        // toolbar and menu.
        initView();
        if (view != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLayout.addView(view,lp);
        }

        super.setContentView(mLayout);

        mToolbar = (Toolbar) mLayout.findViewById(R.id.toolbar);
        mCenterTextView = (TextView) mLayout.findViewById(R.id.center_title);
        // setMenuIcon and setMenuTitle depend on the customer_menu item that this menu inflation
        // provides.
        mToolbar.inflateMenu(R.menu.activity_customer_menu);
    }

    private void initView() {
        mLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_base_toolbar,null);
    }

    @CallSuper
    protected void setCenterTitle(@StringRes int resId) {
        setCenterTitle(getResources().getString(resId));
    }

    protected void setCenterTitle(@NonNull CharSequence title) {
        // An empty or null title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            mCenterTextView.setText(title);
        }
    }

    protected void setSupportToolbar(boolean isSupportToolbar) {
        if (isSupportToolbar) {
            mToolbar.setVisibility(View.VISIBLE);
        }else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the toolbar hides the soft keyboard. The click is wired by the generated binding,
     * not declared in XML.
     */
    @OnClick(R.id.toolbar) protected void barClick() {
        hideKeyboard();
    }

    public void setMenuIcon(Drawable d) {
        MenuItem item = mToolbar.getMenu().findItem(R.id.customer_menu);
        item.setIcon(d);
    }

    public void setMenuTitle(String title) {
        MenuItem item = mToolbar.getMenu().findItem(R.id.customer_menu);
        item.setTitle(title);
    }


    protected Toolbar getToolbar() {
        return mToolbar;
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(BaseToolbarActivity.this,mLayout);
    }

    protected void showKeyborad() {
        KeyboardUtils.showKeyboard(this);
    }
}
