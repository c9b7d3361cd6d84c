/*
 * Shows the customers bound to the signed-in user in a paged list, with pull-to-refresh, load-more
 * and an empty state that links to the bind screen. Data requests go through MainPresenter, which
 * answers through the MainView callbacks refreshComplete and loadMoreComplete. Both callbacks
 * change mList, the same list the adapter draws from, and then notify the adapter. mPage records
 * the last page loaded so load-more can ask for the next one. Two receivers are registered in
 * onCreate and unregistered in onDestroy, and onReceive turns the refresh and logout actions into
 * a reload or a return to the login screen.
 */
package com.lorvalor.audit.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.AuditBaseAdapter;
import com.lorvalor.audit.adapter.MainAdapter;
import com.lorvalor.audit.broad.LogoutReceiver;
import com.lorvalor.audit.broad.OnReceiverListener;
import com.lorvalor.audit.broad.RefreshReceiver;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.CustomerRes;
import com.lorvalor.audit.model.Page;
import com.lorvalor.audit.ui.presenter.MainPresenter;
import com.lorvalor.audit.ui.view.MainView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.utils.IntentUtils;
import com.lorvalor.audit.view.iconfont.IconFontDrawable;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.listView.LoadMoreListView;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.refresh.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseToolbarActivity implements MainView, OnReceiverListener {

	@BindView(R.id.loading)
	LoadingLayout mLoadingLayout;

	@BindView(R.id.refresh)
	SwipeRefreshView mRefreshView;

	@BindView(R.id.list)
	LoadMoreListView mListView;

	private MainPresenter mPresenter;

	private MainAdapter mAdapter;
	/**
	 * Shared with MainAdapter by reference, so it must change only together with
	 * notifyDataSetChanged, and the sub-view listener indexes it by adapter position.
	 */
	private List<Customer> mList = new ArrayList<>();

	private Page mPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		setCenterTitle(R.string.activity_main);
		// init triggers the first refresh, so the presenter and page must exist before it; the
		// receivers and the toolbar are set up afterwards.
		init();
		registerReceiver();
		initToolbar();
	}

	private RefreshReceiver mRefreshReceiver;
	private LogoutReceiver mLogoutReceiver;

	/**
	 * Receivers are created once and reused, each registered for a single action string that
	 * onReceive compares against.
	 */
	private void registerReceiver() {
		if (mRefreshReceiver == null)
			mRefreshReceiver = new RefreshReceiver();

		registerReceiver(mRefreshReceiver, new IntentFilter("com.lorvalor.audit.refresh"));

		if (mLogoutReceiver == null)
			mLogoutReceiver = new LogoutReceiver();

		registerReceiver(mLogoutReceiver, new IntentFilter("com.lorvalor.audit.logout"));
	}

	private void unregisterReceiver() {
		if (mRefreshReceiver != null)
			unregisterReceiver(mRefreshReceiver);

		if (mLogoutReceiver != null)
			unregisterReceiver(mLogoutReceiver);
	}

	private void initToolbar() {
		Drawable d = IconFontDrawable.inflate(R.xml.profile_center);
		Toolbar toolbar = getToolbar();
		toolbar.setNavigationIcon(d);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ProfileActivity.class));
			}
		});
		setMenuTitle("绑定");
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				startActivity(new Intent(MainActivity.this, BindActivity.class));
				// Reports the menu item as not consumed; the bind screen has already been started
				// either way.
				return false;
			}
		});
	}

	private void init() {
		mPresenter = new MainPresenter(this);
		mPage = new Page();
		mLoadingLayout.setOnErrorClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doOnRefresh();
			}
		});
		// The empty state's button opens the same bind screen as the toolbar menu.
		mLoadingLayout.setEmptyContext(TypefaceManager.ICONFONT_3, R.string.wubangding, "暂无绑定公司", "快速绑定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, BindActivity.class));
			}
		});
		initListView();
	}

	private void initListView() {
		mAdapter = new MainAdapter(this, mList);
		mAdapter.setOnSubViewClickListener(mSubViewListener);
		mListView.setAdapter(mAdapter);
		mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				doOnRefresh();
			}
		});
		// The first page is requested here, before the load-more listener is attached.
		doOnRefresh();
		mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				doOnLoadMore();
			}
		});
	}

	private void doOnLoadMore() {
		// Asks for the page after the one last recorded, e.g. page 3 after page 2 has loaded, and
		// passes null instead of the loading layout, unlike a refresh.
		mPresenter.doLoadMore(mPage.getCurrentPage() + 1, null);
	}

	/**
	 * Always restarts from page 1 and hands mLoadingLayout to the presenter. hideLoading runs as
	 * soon as that call returns, leaving the swipe spinner as the indicator until refreshComplete
	 * turns it off.
	 */
	private void doOnRefresh() {
		mLoadingLayout.showContent();
		mRefreshView.setRefreshing(true);
		mPresenter.doRefresh(1, mLoadingLayout);
		mLoadingLayout.hideLoading();
	}

	private AuditBaseAdapter.OnSubViewClickListener mSubViewListener = new AuditBaseAdapter.OnSubViewClickListener() {
		@Override
		public void onClick(int subViewIndex, int position) {
			switch (subViewIndex) {
			case 1:
				contact(mList.get(position));
				break;
			case 2:
				onItemClick(mList.get(position));
				break;
			}
		}
	};

	private void onItemClick(Customer customer) {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.putExtra("customer", customer);
		startActivity(intent);
	}

	/**
	 * A null customer shows nothing. Otherwise a confirm dialog with the customer's mobile number
	 * appears, and only the positive button passes that number to IntentUtils.contact.
	 */
	private void contact(final Customer customer) {
		if (customer != null) {
			BuilderUtils.OnBuilderClickListener l = new BuilderUtils.OnBuilderClickListener() {
				@Override
				public void onPositiveClick(DialogInterface dialogInterface) {
					String mobile = customer.user_mobile;
					IntentUtils.contact(MainActivity.this, mobile);
				}

				@Override
				public void onNegativeClick(DialogInterface dialog) {

				}
			};
			BuilderUtils.buildCustomerDialog(this, "拨打: " + customer.user_mobile + "?", l);
		}
	}

	@Override
	public void refreshComplete(CustomerRes companyRes) {
		mRefreshView.setRefreshing(false);
		mList.clear();
		if (companyRes != null) {
			mPage.setPage(1, companyRes.allPage);
			mListView.setCompleted(mPage.isEndPage());
			if (companyRes.data != null && !companyRes.data.isEmpty()) {
				mList.addAll(companyRes.data);
			}
		}
		mAdapter.notifyDataSetChanged();
		handleCustomerList();
	}

	/**
	 * Chooses between the empty view and the list after each refresh; load-more skips this step
	 * because it only appends.
	 */
	private void handleCustomerList() {
		if (mList.isEmpty()) {
			mLoadingLayout.showEmpty();
		} else {
			mLoadingLayout.showContent();
		}
	}

	@Override
	public void loadMoreComplete(CustomerRes companyRes) {
		mRefreshView.setRefreshing(false);
		if (companyRes != null) {
			mPage.setPage(companyRes.page, companyRes.allPage);
			mListView.setCompleted(mPage.isEndPage());
			if (companyRes.data != null) {
				mList.addAll(companyRes.data);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver();
		super.onDestroy();
	}

	@Override
	public void onReceive(String filter) {
		if (!TextUtils.isEmpty(filter)) {
			if (filter.equals("com.lorvalor.audit.refresh")) {
				doOnRefresh();
			} else if (filter.equals("com.lorvalor.audit.logout")) {
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
		}
	}
}
