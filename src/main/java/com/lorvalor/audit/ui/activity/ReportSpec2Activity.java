/*
 * Shows a two-column report for one customer and period, always requested with the fixed type "lr"
 * through BalanceSheetReportPresenter. onCreate binds the views and runs init, which reads the
 * intent data, builds the presenter and an adapter over a shared list, sets up the toolbar and
 * sends the first request. It then sets the two column headers and the loading layout's empty and
 * error handling. A newly picked period or a tap on the error view sends another request. Results
 * arrive in showCustomerReport, which refills the list and switches the loading layout to its
 * empty or content view.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.ReportSpec2Adapter;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.ReportSpec2Item;
import com.lorvalor.audit.ui.presenter.BalanceSheetReportPresenter;
import com.lorvalor.audit.ui.view.ReportSpec2View;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.period.PeriodSignleLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 报表类型：
 * 利润表
 */

public class ReportSpec2Activity extends BaseBackActivity implements ReportSpec2View{

    private BalanceSheetReportPresenter mPresenter;
    private String mPeriod;//客户所在查询周期
    private String mCid;//客户id

    private String mType;//报表类型
    private Customer mCustomer;//客户实例

    @BindView(R.id.loading)
    LoadingLayout mLoadView;
    @BindView(R.id.list)
    ListView mListView;

    @BindView(R.id.end)
    TextView mEndView;
    @BindView(R.id.begin)
    TextView mBeginView;

    private List<ReportSpec2Item> mList;
    private ReportSpec2Adapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses the same activity_report layout as ReportActivity, and here it also
        // binds that layout's end and begin header views.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        init();

        // The column headers are set in code because only this report needs these two captions.
        mEndView.setText("本期金额");
        mBeginView.setText("本年累计");

        // This empty view appears when handleReportList finds no rows.
        mLoadView.setEmptyContext(TypefaceManager.ICONFONT_1, R.string.wushuju, "暂无数据信息", null,
                null);
        mLoadView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error view sends the request again with the current customer id,
                // period and type.
                request();
            }
        });
    }

    private void init() {
        String title = getIntent().getStringExtra("title");
        setCenterTitle(title);
        mPeriod = getIntent().getStringExtra("period");
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        // With no customer in the intent, mCid stays null and is sent that way.
        if(mCustomer != null) mCid = mCustomer.customer_id;
        mPresenter = new BalanceSheetReportPresenter(this);
        // The type is fixed here instead of being looked up from the title, and the adapter below
        // gets the same literal.
        mType = "lr";

        mList = new ArrayList<>();
        mAdapter = new ReportSpec2Adapter(this, mList);
        mAdapter.setType("lr");
        mListView.setAdapter(mAdapter);
        initToolbar();
        request();
    }

    private void request() {
        mPresenter.report(mCid, mPeriod, mType, mLoadView);
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar();
        setMenuTitle(PeriodUtils.customerDisplay(mPeriod, "-"));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Without a customer there are no periods to pick from.
                if(mCustomer == null) return true;
                PeriodSignleLineView periodView = new PeriodSignleLineView(ReportSpec2Activity.this,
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
        // Only a period that differs from the current one sends a request; an equal period,
        // including two nulls, is ignored.
        boolean isEqual = TextUtils.equals(period, mPeriod);
        if(!isEqual){
            this.mPeriod = period;
            request();
        }
    }

    @Override
    public void showCustomerReport(List<ReportSpec2Item> repList) {
        mList.clear();
        // A null result leaves the list empty, so handleReportList then shows the empty view.
        if(repList != null) mList.addAll(repList);
        mAdapter.notifyDataSetChanged();
        handleReportList();
    }

    private void handleReportList() {
        // This is checked after every refill: zero rows, including a null result, show the empty
        // view, while one or more rows show the content.
        if(mList.isEmpty()){
            mLoadView.showEmpty();
        } else{
            mLoadView.showContent();
        }
    }
}
