/*
 * Shows a list of report rows for one customer and one period, in a report type worked out from
 * the screen title. onCreate inflates the layout, binds the views and calls init. init reads the
 * title, period and customer from the launching intent, builds the presenter and an adapter over a
 * shared list, sets up the toolbar and sends the first request. Picking a different period from
 * the toolbar menu stores it and repeats the request. The presenter answers through
 * showCustomerReport, which refills that same list in place.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.ReportCustomerAdapter;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.ReportCustomer;
import com.lorvalor.audit.ui.presenter.ReportPresenter;
import com.lorvalor.audit.ui.view.CustomerReportView;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.period.PeriodSignleLineView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseBackActivity implements CustomerReportView{

    private ReportPresenter mPresenter;
    private String mPeriod;//客户所在查询周期
    private String mCid;//客户id

    private String mType;//报表类型
    private Customer mCustomer;//客户实例

    @BindView(R.id.loading)
    LoadingLayout mLoadView;
    @BindView(R.id.list)
    ListView mListView;

    private List<ReportCustomer> mList;
    private ReportCustomerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding has to come before init, because init uses mListView, which is still null until
        // bind assigns it.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        String title = getIntent().getStringExtra("title");
        setCenterTitle(title);
        mPeriod = getIntent().getStringExtra("period");
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        // With no customer in the intent, mCid stays null and request passes a null id to the
        // presenter.
        if(mCustomer != null) mCid = mCustomer.customer_id;
        mPresenter = new ReportPresenter(this);
        // The type is worked out before the adapter is built, so the adapter's setType and every
        // later request use the same value.
        mType = mPresenter.getTypeByTitle(title);

        mList = new ArrayList<>();
        // The adapter keeps this exact list object, and showCustomerReport changes its contents
        // instead of replacing it, so the adapter always sees the current rows.
        mAdapter = new ReportCustomerAdapter(this, mList);
        mAdapter.setType(mType);
        mListView.setAdapter(mAdapter);
        initToolbar();
        request();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar();
        // The menu title shows the current period, formatted by PeriodUtils.customerDisplay with
        // "-" as the separator.
        setMenuTitle(PeriodUtils.customerDisplay(mPeriod, "-"));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Without a customer there are no periods to pick from.
                if(mCustomer == null) return true;
                // The picker's range is bounded by the customer's init_period and current_period.
                PeriodSignleLineView periodView = new PeriodSignleLineView(ReportActivity.this,
                        mCustomer.init_period,
                        mCustomer.current_period);
                periodView.showPeriodView();
                periodView.setOnPeriodPickListener(new PeriodSignleLineView.OnPeriodPickerListener() {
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
        // TextUtils.equals also treats two nulls as equal, so choosing the period already shown
        // sends no new request.
        boolean isEqual = TextUtils.equals(period, mPeriod);
        if(!isEqual){
            this.mPeriod = period;
            request();
        }
    }

    private void request() {
        mPresenter.report(mCid, mPeriod, mType, mLoadView);
    }

    @Override
    public void showCustomerReport(List<ReportCustomer> repList) {
        // Clearing first means a null result leaves an empty list instead of the previous rows.
        mList.clear();
        if(repList != null) mList.addAll(repList);
        mAdapter.notifyDataSetChanged();
    }
}
