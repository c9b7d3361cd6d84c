/*
 * Per-customer home screen whose fragment tabs share one selected period. The Customer from the
 * launching intent sets the first period and the title, and each tab receives that customer in its
 * arguments. A toolbar menu item opens a period picker. A picked period updates the menu title and
 * goes to the visible tab's fragment if that fragment implements HomeLinker. Other tabs catch up
 * in onTabChanged() when they are shown, and getPeriod() exposes the current value through
 * HomeView.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TabHost;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.Tab.home.HomeTab;
import com.lorvalor.audit.Tab.home.HomeTabManager;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.ui.presenter.HomePresenter;
import com.lorvalor.audit.ui.view.HomeLinker;
import com.lorvalor.audit.ui.view.HomeView;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.iconfont.IconFontDrawable;
import com.lorvalor.audit.view.period.PeriodSignleLineView;
import com.lorvalor.audit.view.tab.TabFragmentHost;

public class HomeActivity extends BaseBackActivity implements TabHost.OnTabChangeListener, HomeView {
    @BindView(android.R.id.tabhost)
    TabFragmentHost mHost;
    private HomePresenter mHomePresenter;
    /**
     * Holds the period currently shown. It starts as the customer's current_period and changes
     * only through the picker.
     */
    private String mPeriod;
    private Customer mCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // The launching intent must carry a Customer under "customer"; without it, the field reads
        // below throw.
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        // mPeriod is set before setupTab(), so any tab-change callback that runs while tabs are
        // added compares against a period that is already set.
        mPeriod = mCustomer.current_period;
        setCenterTitle(mCustomer.customer_name);
        mHomePresenter = new HomePresenter();

        setupTab();
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar();
        IconFontDrawable icon = IconFontDrawable.inflate(R.xml.home);
        toolbar.setNavigationIcon(icon);
        setMenuTitle(PeriodUtils.customerDisplay(mPeriod, "-"));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The picker is bounded by the customer's init_period and current_period, not by
                // the period shown now.
                PeriodSignleLineView periodSignleLineView = new PeriodSignleLineView
                        (HomeActivity.this, mCustomer.init_period, mCustomer.current_period);
                periodSignleLineView.showPeriodView();
                periodSignleLineView.setOnPeriodPickListener(new PeriodSignleLineView.OnPeriodPickerListener() {
                    @Override
                    public void onPeriodPick(String period) {
                        setMenuTitle(PeriodUtils.customerDisplay(period, "-"));
                        setupPeriod(period);
                    }
                });
                return true;
            }
        });
    }

    private void setupPeriod(String period) {
        this.mPeriod = period;
        // Only the fragment of the visible tab is updated here; the other tabs are synced in
        // onTabChanged().
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mHost.getCurrentTabTag());
        if (fragment instanceof HomeLinker) {
            HomeLinker linker = (HomeLinker) fragment;
            linker.setPeriod(period);
        }
    }

    private void setupTab() {
        mHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        mHost.setOnTabChangedListener(this);

        List<HomeTab> list = mHomePresenter.getHomeTabList();
        for (HomeTab tab : list) {
            HomeTabManager tabManager = new HomeTabManager(tab);
            // Each tab gets a fresh Bundle holding the same Customer.
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", mCustomer);
            tabManager.setupTab(mHost, bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back on any tab other than the first returns to tab 0 instead of leaving. For example,
        // on tab 2 one back press shows tab 0, and the next press goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mHost.getCurrentTab() != 0) {
            mHost.setCurrentTab(0);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onTabChanged(String s) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(s);
        if (fragment instanceof HomeLinker) {
            HomeLinker linker = (HomeLinker) fragment;
            // The period is set only when it differs, so switching tabs with no period change
            // leaves the fragment untouched.
            if (!TextUtils.equals(linker.getPeriod(), mPeriod)) linker.setPeriod(mPeriod);
        }
    }

    @Override
    public String getPeriod() {
        return mPeriod;
    }
}
