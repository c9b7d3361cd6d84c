/*
 * Shows the service-progress steps for one customer and one period on a home tab. onCreate reads
 * the customer from the arguments and makes a presenter that reports back through
 * updateServerStatus. Each onCreateView builds a fresh loading layout and status frame, then asks
 * the presenter for the current period's steps, passing it the loading layout. The period lives in
 * the fragment across view rebuilds: it is taken from the host activity only while still null, and
 * is replaced through setPeriod.
 */
package com.lorvalor.audit.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.ServerStatus;
import com.lorvalor.audit.ui.presenter.ServerPresenter;
import com.lorvalor.audit.ui.view.HomeLinker;
import com.lorvalor.audit.ui.view.HomeView;
import com.lorvalor.audit.ui.view.ServerView;
import com.lorvalor.audit.view.iconfont.TypefaceManager;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.statusView.StatusView;
import com.lorvalor.audit.view.statusView.StatusViewFactory;

import java.util.List;

/**
 * Function: 首页“服务”页，显示所选期间的记账服务进度
 */
public class ServeFragment extends Fragment implements ServerView, HomeLinker {

    private LoadingLayout mLoadView;

    private FrameLayout mStatusLayout;

    private ServerPresenter mPresenter;

    private Customer mCustomer;

    private String mPeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a Serializable Customer under "customer". With no arguments
        // this line throws NullPointerException. A missing key leaves mCustomer null, and request
        // then fails when it reads customer_id.
        mCustomer = (Customer) getArguments().getSerializable("customer");
        mPresenter = new ServerPresenter(this);
    }

    /**
     * The view is made again each time the tab comes back, and each time it loads the current
     * period; the first period is the activity's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serve, container, false);
        mLoadView = (LoadingLayout) view.findViewById(R.id.serve_loading);
        mStatusLayout = (FrameLayout) view.findViewById(R.id.serve_status);
        mLoadView.setEmptyContext(TypefaceManager.ICONFONT_1, R.string.wushuju, "暂无数据信息", null, null);
        // The error view's retry reruns the same request with the stored customer and period.
        mLoadView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        // The host activity must implement HomeView, or this cast throws ClassCastException. A
        // period already set through setPeriod is not overwritten here.
        if (mPeriod == null) mPeriod = ((HomeView) getActivity()).getPeriod();
        request();
        return view;
    }

    private void request() {
        mPresenter.getStatus(mCustomer.customer_id, mPeriod, mLoadView);
    }

    @Override
    public void updateServerStatus(List<ServerStatus> status) {
        // The factory gives null unless there are exactly four steps.
        StatusView statusView = StatusViewFactory.getStatusView(mStatusLayout.getContext(), status);
        // Old step views are removed before each result, so repeated loads never stack two status
        // views in the frame.
        mStatusLayout.removeAllViews();
        if (statusView == null) {
            mLoadView.showEmpty();
            return;
        }
        mStatusLayout.addView(statusView);
        statusView.update(status);
    }

    /**
     * Reloads at once while the view is shown; otherwise onCreateView loads the new period.
     */
    @Override
    public void setPeriod(String period) {
        mPeriod = period;
        // getView() is null before onCreateView and after the view is destroyed, so no request is
        // made without a live view.
        if (getView() != null) request();
    }

    @Override
    public String getPeriod() {
        return mPeriod;
    }
}
