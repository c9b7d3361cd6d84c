/*
 * Registration screen where the user enters a phone number, a verification code requested through
 * the countdown button, and a password, then submits. RegPresenter sends both requests and reports
 * back through onRegSuccess or onRegError. Errors raised through the loading layout and errors
 * given as string ids both end up in the same confirm dialog through handleMsg. Success returns
 * result code 1 to the caller and closes the screen.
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
import com.lorvalor.audit.ui.presenter.RegPresenter;
import com.lorvalor.audit.ui.view.RegView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.view.countDown.CountDownView;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class RegActivity extends BaseToolbarActivity implements RegView {

	@BindView(R.id.loading)
	LoadSpecLayout mLoadingLayout;

	@BindView(R.id.phone)
	EditText mPhoneTextView;
	@BindView(R.id.word)
	EditText mWordView;
	@BindView(R.id.pwd)
	EditText mPwdView;

	@BindView(R.id.count_down)
	CountDownView mCountDownView;

	private RegPresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		ButterKnife.bind(this);
		setSupportToolbar(false);
		mPresenter = new RegPresenter(this);
		// Error text that the loading layout reports is shown in the same dialog as onRegError
		// messages.
		mLoadingLayout.setOnHandleMsgListener(new LoadSpecLayout.OnHandleMsgListener() {
			@Override
			public void onHandleErrorMsg(String msg) {
				handleMsg(msg);
			}
		});
	}

	private void handleMsg(String msg) {
		// An empty or null message shows no dialog.
		if (!TextUtils.isEmpty(msg)) {
			BuilderUtils.buildSubmitCustomer(this, msg, "确定");
		}
	}

	@OnClick(R.id.count_down)
	void countDown() {
		if (!mCountDownView.isCountDown()) {
			mCountDownView.start();
			String phone = mPhoneTextView.getText().toString();
			mPresenter.mes(phone, mCountDownView, mLoadingLayout);
			mLoadingLayout.hideLoading();
		}
	}

	@OnClick(R.id.reg)
	void reg() {
		// Skips a submit while a request is still loading, so repeated taps send one registration.
		if (!mLoadingLayout.isLoading()) {
			String phone = mPhoneTextView.getText().toString();
			String words = mWordView.getText().toString();
			String pwd = mPwdView.getText().toString();
			mPresenter.reg(phone, words, pwd, mLoadingLayout);
		}
	}

	@OnClick(R.id.layout)
	void hide() {
		hideKeyboard();
	}

	@OnCheckedChanged(R.id.check_pwd)
	void pwdCheck(boolean checked) {
		// Checked shows the password as plain text; unchecked masks it again.
		if (checked) {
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
	public void onRegSuccess() {
		setResult(1);
		finish();
	}

	@Override
	public void onRegError(int stringId) {
		if (stringId != 0) {
			String text = getResources().getString(stringId);
			handleMsg(text);
		}
	}
}
