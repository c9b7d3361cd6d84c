/*
 * Shows a customer's balance sheet for one accounting period as a tabbed screen. The customer and
 * period arrive as intent extras, and the presenter fetches the report for them. It calls back
 * showCustomerReport with the items. Those items are split by category into two lists that the
 * activity owns. It pushes to the fragment of whichever tab is showing, and switching tabs pushes
 * the matching list again. Choosing a different period from the toolbar menu repeats the fetch.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.Tab.report.ReportTab;
import com.lorvalor.audit.Tab.report.ReportTabManager;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.ReportSpec2Item;
import com.lorvalor.audit.ui.fragment.BalanceSheetFragment;
import com.lorvalor.audit.ui.presenter.BalanceSheetReportPresenter;
import com.lorvalor.audit.ui.view.ReportSpec2View;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.period.PeriodSignleLineView;
import com.lorvalor.audit.view.tab.TabFragmentHost;

import java.util.ArrayList;
import java.util.List;

public class BalanceSheetActivity extends BaseBackActivity implements ReportSpec2View{

    /**
     * Must exist before setupTab runs, because the tab set comes from the presenter.
     */
    private BalanceSheetReportPresenter mPresenter;

    @BindView(android.R.id.tabhost) TabFragmentHost mHost;

    @BindView(R.id.loading) LoadingLayout mLoadView;

    /**
     * Starts as the intent's "period" extra and is replaced only when the picker returns a
     * different value.
     */
    private String mPeriod;

    /**
     * Stays null when no customer extra was passed, and is still sent to the presenter as is.
     */
    private String mCid;

    private Customer mCustomer;

    /**
     * Holds report items whose category is exactly "assets".
     */
    private List<ReportSpec2Item> mZcList;

    /**
     * Holds every other item, including ones whose category is null.
     */
    private List<ReportSpec2Item> mFzList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_sheet);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_balance_sheet);
        init();

        mLoadView.setEmptyContext(TypefaceManager.ICONFONT_1, R.string.wushuju, "暂无数据信息",null,null);
        mLoadView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same request with whatever customer id and period are current
                // at click time.
                mPresenter.report(mCid, mPeriod,"zc", mLoadView);
            }
        });
    }

    private void init() {
        mPresenter = new BalanceSheetReportPresenter(this);
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        if (mCustomer != null) {
            mCid = mCustomer.customer_id;
        }
        mPeriod = getIntent().getStringExtra("period");

        setupToolbar();
        setupTab();


        // The lists are created before the first request so the presenter callback always has
        // somewhere to put results.
        mZcList = new ArrayList<>();
        mFzList = new ArrayList<>();

        mPresenter.report(mCid,mPeriod,"zc",mLoadView);
    }
    private void setupToolbar() {
        Toolbar toolbar = getToolbar();

        setMenuTitle(PeriodUtils.customerDisplay(mPeriod,"-"));

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Without a customer there are no periods to pick from.
                if (mCustomer == null) return true;
                // The picker's range runs from the customer's init_period to its current_period.
                PeriodSignleLineView view=new PeriodSignleLineView(BalanceSheetActivity.this,mCustomer.init_period,mCustomer.current_period);
                view.showPeriodView();
                view.setOnPeriodPickListener(new PeriodSignleLineView.OnPeriodPickerListener() {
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
        // Picking the period already shown triggers no new request. The menu title is still reset
        // to the same text.
        if (!TextUtils.equals(period,mPeriod)) {
            mPeriod = period;

            mPresenter.report(mCid, mPeriod, "zc", mLoadView);
        }
    }

    private void setupTab() {
        mHost.setup(BalanceSheetActivity.this,getSupportFragmentManager(), android.R.id.tabcontent);
        List<ReportTab> tabList = mPresenter.getReportTabs();
        for (ReportTab tab:tabList) {
            // Each presenter-supplied tab is added to the host with null as its extra argument.
            new ReportTabManager(tab).setupTab(mHost,null);
        }

        mHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                update(s);
            }
        });
    }

    /**
     * Looks up the fragment whose tag equals the tab tag, after a 50 ms delay. If no such fragment
     * is found then, the push is skipped and the data waits for the next tab change or report.
     */
    private void update(final String title) {
        mHost.postDelayed(new Runnable() {
            @Override
            public void run() {
                BalanceSheetFragment fragment = (BalanceSheetFragment) getSupportFragmentManager().findFragmentByTag(title);
                if (fragment != null) {
                    // Only this tag literal receives mZcList. Any other tag, from whatever tabs
                    // the presenter supplies, receives mFzList.
                    if (title.equals("资产")) {
                        fragment.update(mZcList);
                    } else {
                        fragment.update(mFzList);
                    }
                }
            }
        },50);
    }

    @Override
    public void showCustomerReport(List<ReportSpec2Item> reports) {
        mZcList.clear();
        mFzList.clear();
        if(reports != null &&!reports.isEmpty()) {
            for (ReportSpec2Item report:reports) {
                if (TextUtils.equals(report.category,"assets")) {
                    mZcList.add(report);
                }else {
                    mFzList.add(report);
                }
            }
        }

        update(mHost.getCurrentTabTag());

    }
}
