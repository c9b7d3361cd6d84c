/*
 * Password-reset screen: the user requests a verification code through the countdown button, then
 * submits mobile, code and new password through ForgetPresenter. Errors arrive either as strings
 * from the loading layout's message listener or as resource ids through showErrorMsg(). Both paths
 * end in handleMsg(), which shows a confirm dialog. doSuccess() closes the screen.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.ui.presenter.ForgetPresenter;
import com.lorvalor.audit.ui.view.ForgetView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.view.countDown.CountDownView;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class ForgetActivity extends BaseToolbarActivity implements ForgetView {
    @BindView(R.id.loading)
    LoadSpecLayout mLoadingLayout;
    @BindView(R.id.count_down)
    CountDownView mCountDownView;
    @BindView(R.id.mobile)
    EditText mMobileView;
    @BindView(R.id.mes)
    EditText mMesView;
    @BindView(R.id.pwd)
    EditText mPwdView;
    private ForgetPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        setSupportToolbar(false);
        mPresenter = new ForgetPresenter(this);
        mLoadingLayout.setOnHandleMsgListener(new LoadSpecLayout.OnHandleMsgListener() {
            @Override
            public void onHandleErrorMsg(String msg) {
                handleMsg(msg);
            }
        });
    }

    private void handleMsg(String msg) {
        // Null or empty messages produce no dialog.
        if (!TextUtils.isEmpty(msg)) {
            BuilderUtils.buildSubmitCustomer(this, msg, "确定");
        }
    }

    @OnClick(R.id.count_down)
    void countDown() {
        // While the countdown runs, taps neither restart it nor request another code.
        if (!mCountDownView.isCountDown()) {
            // The countdown starts before the request is issued. The countdown view itself goes to
            // the presenter along with the loading layout, and the layout is hidden right after
            // the call.
            mCountDownView.start();
            String mobile = mMobileView.getText().toString();
            mPresenter.mes(mobile, mCountDownView, mLoadingLayout);
            mLoadingLayout.hideLoading();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // A submit while the loading layout is busy is ignored, so duplicate reset requests are
        // not sent.
        if (!mLoadingLayout.isLoading()) {
            String mobile = mMobileView.getText().toString();
            String mes = mMesView.getText().toString();
            String pwd = mPwdView.getText().toString();

            mPresenter.submit(mobile, mes, pwd, mLoadingLayout);
        }
    }

    @OnClick(R.id.layout)
    void hide() {
        hideKeyboard();
    }

    @OnCheckedChanged(R.id.check_pwd)
    void pwdCheck(boolean isChecked) {
        // When checked, the password shows as plain text; when unchecked, it is masked again.
        if (isChecked) {
            mPwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.back)
    void back() {
        hideKeyboard();
        finish();
    }

    @Override
    public void showErrorMsg(int msgId) {
        // Zero means no message. getString(0) would throw Resources.NotFoundException, so zero is
        // filtered out first.
        if (msgId != 0) {
            String text = getResources().getString(msgId);
            handleMsg(text);
        }
    }

    @Override
    public void doSuccess() {
        finish();
    }
}
