/*
 * Shows a paged, searchable report list for one customer and period, with the report type worked
 * out from the title. The current page held in mPage drives the flow. request fetches the page
 * held there and passes the loading layout. loadMore moves to the next page and passes null
 * instead of the loading layout. A search or a new period resets the page to 1 before requesting.
 * showSpecReport clears the list only when page 1 arrives and appends rows otherwise. It then
 * copies the page and end page from the response, and the loading layout's index callback shows or
 * hides the search bar.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.ReportSpecAdapter;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.Page;
import com.lorvalor.audit.model.ReportSpec;
import com.lorvalor.audit.model.ReportSpecial;
import com.lorvalor.audit.ui.presenter.ReportSpecPresenter;
import com.lorvalor.audit.ui.view.ReportSpecView;
import com.lorvalor.audit.utils.PeriodUtils;
import com.lorvalor.audit.view.iconfont.IconTextView;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.listView.LoadMoreListView;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.period.PeriodSignleLineView;

import java.util.ArrayList;
import java.util.List;

public class ReportSpecActivity extends BaseBackActivity implements ReportSpecView{

    private ReportSpecPresenter mPresenter;
    private String mPeriod;//客户所在查询周期
    private String mCid;//客户id

    private String mType;//报表类型
    private String mName;//查询输入的名字
    private Page mPage;//页码
    private Customer mCustomer;//客户实例

    @BindView(R.id.loading)
    LoadingLayout mLoadView;
    @BindView(R.id.input)
    EditText mInputView;
    @BindView(R.id.search)
    IconTextView mSearchView;
    @BindView(R.id.divider)
    View mDividerView;
    @BindView(R.id.list)
    LoadMoreListView mListView;

    private List<ReportSpecial> mList;
    private ReportSpecAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_report);
        ButterKnife.bind(this);
        // handleReport shows this empty view when the first page comes back with no rows.
        mLoadView.setEmptyContext(TypefaceManager.ICONFONT_1, R.string.wushuju, "暂无数据信息", null,
                null);
        mLoadView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying sends a request for the page currently held in mPage, with the current
                // name, period and type.
                request();
            }
        });

        /** <p>
         *  设置不同索引下搜索的 ui 布局
         */
        mLoadView.setOnShowIndexListener(new LoadingLayout.OnShowIndexListener() {
            @Override
            public void onShowIndex(int index) {
                System.out.println(index);
                // Index 1 hides the search input, icon and divider, indexes 0 and 2 show them, and
                // any other index leaves them as they are.
                if(index == 1){
                    mInputView.setVisibility(View.GONE);
                    mSearchView.setVisibility(View.GONE);
                    mDividerView.setVisibility(View.GONE);

                } else if(index == 0 || index == 2){
                    mInputView.setVisibility(View.VISIBLE);
                    mSearchView.setVisibility(View.VISIBLE);
                    mDividerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // init runs last, so the loading layout's listeners are already in place when the first
        // request is sent.
        init();
    }

    private void init() {
        // initListView must come first because it creates mAdapter, which setType uses below.
        initListView();
        mPresenter = new ReportSpecPresenter(this);
        mPeriod = getIntent().getStringExtra("period");
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        if(mCustomer != null) mCid = mCustomer.customer_id;
        mPage = new Page(1, 0);
        // The search name starts as whatever text the input holds at this point.
        mName = mInputView.getText().toString();
        String title = getIntent().getStringExtra("title");
        setCenterTitle(title);
        mType = mPresenter.getTypeByTitle(title);
        mAdapter.setType(mType);
        request();
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar();
        setMenuTitle(PeriodUtils.customerDisplay(mPeriod, "-"));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Without a customer there are no periods to pick from.
                if(mCustomer == null) return true;
                PeriodSignleLineView periodView = new PeriodSignleLineView(ReportSpecActivity.this,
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
        boolean isEqual = TextUtils.equals(period, mPeriod);
        if(!isEqual){
            this.mPeriod = period;
            // Going back to page 1 makes showSpecReport clear the old period's rows instead of
            // appending the new ones to them.
            mPage.setCurrentPage(1);
            request();
        }
    }


    private void initListView() {
        mList = new ArrayList<>();
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mAdapter = new ReportSpecAdapter(this, mList);
        mListView.setAdapter(mAdapter);
    }

    private void loadMore() {
        // For example, if page 3 is loaded this asks for page 4, and showSpecReport then replaces
        // that number with the page the response reports.
        int page = mPage.getCurrentPage() + 1;
        mPage.setCurrentPage(page);
        // Passing null here leaves the loading layout alone while more rows load. mName is the
        // last searched name, not whatever the input holds now.
        mPresenter.getSpecReport(mCid, mPeriod, mName, mType, mPage.getCurrentPage(), null);
    }

    private void request() {
        mLoadView.showContent();
        mPresenter.getSpecReport(mCid, mPeriod, mName, mType, mPage.getCurrentPage(), mLoadView);
    }

    @OnClick(R.id.search)
    void search(){
        // While the loading layout reports a load in progress, taps are ignored, so searches never
        // overlap.
        if(!mLoadView.isLoading()){
            hideKeyboard();
            // Only a search updates mName, so typing changes nothing until the search icon is
            // tapped.
            mName = mInputView.getText().toString();
            mPage.setCurrentPage(1);
            request();
        }
    }

    @Override
    public void showSpecReport(ReportSpec repSpec) {
        // The page checked here is the one that was requested. Page 1 replaces the rows, and any
        // later page, for example page 2, is appended after the rows already shown.
        if(mPage.getCurrentPage() == 1) mList.clear();

        if(repSpec != null){
            // The response's page and total page count replace the local values, so isEndPage
            // compares the figures the response reports.
            mPage.setCurrentPage(repSpec.page);
            mPage.setEndPage(repSpec.allPage);
            if(repSpec.data != null) mList.addAll(repSpec.data);
        }
        mAdapter.notifyDataSetChanged();
        // The list's completed flag follows isEndPage after every response.
        if(mPage.isEndPage()){
            mListView.setCompleted(true);
        } else{
            mListView.setCompleted(false);
        }
        handleReport();
    }

    private void handleReport() {
        // The empty view is shown only for a first page with no rows. An empty later page still
        // shows the content, which keeps the rows already loaded.
        if(mPage.getCurrentPage() == 1){
            if(mList.isEmpty()){
                mLoadView.showEmpty();
            } else {
                mLoadView.showContent();
            }
        } else {
            mLoadView.showContent();
        }
    }
}
