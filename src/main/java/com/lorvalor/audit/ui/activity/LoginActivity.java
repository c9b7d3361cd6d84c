/*
 * Login screen: login() sends phone and password to LoginPresenter along with the loading layout.
 * Errors from the layout's listener and from showErrorMsg() both end in a confirm dialog. Success
 * opens MainActivity and closes login. From here the user can also open password reset, or
 * registration, whose result can redirect to the bind screen.
 */
package com.lorvalor.audit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.ui.presenter.LoginPresenter;
import com.lorvalor.audit.ui.view.LoginView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class LoginActivity extends BaseToolbarActivity implements LoginView {
    @BindView(R.id.phone)
    EditText mTextView;
    @BindView(R.id.pwd)
    EditText mPwdView;
    @BindView(R.id.loading)
    LoadSpecLayout mLoadLayout;
    private LoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setSupportToolbar(false);
        mPresenter = new LoginPresenter(this);
        mLoadLayout.setOnHandleMsgListener(new LoadSpecLayout.OnHandleMsgListener() {
            @Override
            public void onHandleErrorMsg(String msg) {
                handleMsg(msg);
            }
        });
    }

    private void handleMsg(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) BuilderUtils.buildSubmitCustomer(this, msg, "确定");
    }

    @OnClick(R.id.forget)
    void forget() {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.register)
    void register() {
        Intent intent = new Intent(this, RegActivity.class);
        // Started for a result with request code 1, so onActivityResult() can react to a finished
        // registration.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 leads on, and the request code is not checked. The bind screen is
        // opened with tag "reg" and login finishes, so back does not return here.
        if (resultCode == 1) {
            Intent intent = new Intent(this, BindActivity.class);
            intent.putExtra("tag", "reg");
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.login)
    void login() {
        // Repeated taps during a pending login are ignored.
        if (!mLoadLayout.isLoading()) {
            String mobile = mTextView.getText().toString();
            String pwd = mPwdView.getText().toString();

            mPresenter.login(mobile, pwd, mLoadLayout);
        }
    }

    @OnClick(R.id.layout)
    void hide() {
        hideKeyboard();
    }

    @Override
    public void showErrorMsg(int msgId) {
        // Zero stands for no message; getString(0) would throw.
        if (msgId != 0) {
            String text = getResources().getString(msgId);
            handleMsg(text);
        }
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the login screen off the back stack after a successful login.
        finish();
    }
}
