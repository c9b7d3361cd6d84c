/*
 * Profile screen that shows the user's mobile number and opens the change-password, feedback and
 * bind-management screens. ProfilePresenter loads the profile through the content layout and
 * reports back through updateProfile. The toolbar menu logs out by clearing UserManager, starting
 * MainActivity and broadcasting the logout action. MainActivity's onReceive answers that action by
 * opening the login screen and finishing.
 */
package com.lorvalor.audit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Profile;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.ui.presenter.ProfilePresenter;
import com.lorvalor.audit.ui.view.ProfileView;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class ProfileActivity extends BaseBackActivity implements ProfileView {
	@BindView(R.id.loading)
	LoadContentLayout mLoadView;

	@BindView(R.id.mobile)
	TextView mMobileView;

	private ProfilePresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		ButterKnife.bind(this);
		setCenterTitle(R.string.activity_profile);
		initToolbar();
		// The presenter is created after ButterKnife.bind, so mLoadView is already set when init
		// receives it.
		mPresenter = new ProfilePresenter(this);
		mPresenter.init(mLoadView);
	}

	private void initToolbar() {
		setMenuTitle("退出");
		Toolbar toolbar = getToolbar();
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				logout();
				return false;
			}
		});
	}

	@OnClick(R.id.pwd_layout)
	void updatePwd() {
		startActivity(new Intent(this, UpdatePwdActivity.class));
	}

	@OnClick(R.id.feedback_layout)
	void feedback() {
		startActivity(new Intent(this, FeedbackActivity.class));
	}

	private void logout() {
		UserManager.getInstance().clear();
		startActivity(new Intent(this, MainActivity.class));
		sendBroadcast(new Intent("com.lorvalor.audit.logout"));
	}

	@Override
	public void updateProfile(Profile profile) {
		// A null profile leaves the mobile text unchanged.
		if (profile != null) {
			mMobileView.setText(profile.mobile);
		}
	}

	@OnClick(R.id.bind_layout)
	void bind() {
		startActivity(new Intent(this, BindManagerActivity.class));
	}
}
