/*
 * Lists the customers bound to the user, with pull-to-refresh and a swipe menu whose single action
 * unbinds a customer. Loading goes through the presenter. It calls back refreshComplete with the
 * customer list or showDeleteSuccess with the removed row's position. The activity keeps the list
 * shared with the adapter, so every change is made to that same list and then announced with
 * notifyDataSetChanged. If any unbind succeeded, a broadcast is sent when the screen is destroyed.
 */
package com.lorvalor.audit.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.adapter.BindManagerAdapter;
import com.lorvalor.audit.model.Customer;
import com.lorvalor.audit.model.CustomerRes;
import com.lorvalor.audit.ui.presenter.BinderManagerPresenter;
import com.lorvalor.audit.ui.view.BinderManagerView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.utils.DisplayUtils;
import com.lorvalor.audit.utils.ToastUtils;
import com.lorvalor.audit.view.loading.LoadContentLayout;
import com.lorvalor.audit.view.swipeMenu.SuperSwipeRefreshLayout;
import com.lorvalor.audit.view.swipeMenu.SwipeMenu;
import com.lorvalor.audit.view.swipeMenu.SwipeMenuCreator;
import com.lorvalor.audit.view.swipeMenu.SwipeMenuItem;
import com.lorvalor.audit.view.swipeMenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class BindManagerActivity extends BaseBackActivity implements BinderManagerView {

    @BindView(R.id.loading) LoadContentLayout mLoadingView;

    @BindView(R.id.list) SuperSwipeRefreshLayout mListView;

    private BinderManagerPresenter mPresenter;

    private List<Customer> mList;

    private BindManagerAdapter mAdapter;

    /**
     * Becomes true after any successful delete and is never reset. It decides whether onDestroy
     * sends the refresh broadcast.
     */
    private boolean mIsRemoved;

    /**
     * Builds exactly one menu item, so the click handler only needs to handle index 0.
     */
    private SwipeMenuCreator mMenuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    BindManagerActivity.this);
            deleteItem.setTitle("解除绑定");
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            deleteItem.setTitleSize(14);
            // The width is given in dp and converted to pixels, so the button keeps its size
            // across screen densities.
            deleteItem.setWidth(DisplayUtils.dpToPx(100));
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
           refreshBindlist();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_manager);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_bind_manager);
        init();
    }

    private void init() {
        mPresenter = new BinderManagerPresenter(this);
        mList = new ArrayList<>();
        mAdapter = new BindManagerAdapter(this,mList);

        mListView.setOnRefreshListener(mRefreshListener);

        // When the loading layout reports no content, the pull spinner is stopped here.
        mLoadingView.setOnContentListener(new LoadContentLayout.OnNotContentListener() {
            @Override
            public void notContent() {
                mListView.setRefreshing(false);
            }
        });
        // Shows the spinner and calls the listener directly to issue the first load.
        mListView.setRefreshing(true);
        mRefreshListener.onRefresh();

        mListView.setAdapter(mAdapter);

        mListView.setMenuCreator(mMenuCreator);

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        delBind(position);
                        break;
                }
                return false;
            }
        });
    }

    private void delBind(final int position) {
        // Swipes are ignored while a request is running, so a second delete cannot start on a list
        // about to change.
        if (mLoadingView.isLoading()) {
            return;
        }
        // The customer is read before the dialog opens, so its id and name are fixed even if the
        // dialog stays open.
        final Customer customer = mList.get(position);
        BuilderUtils.OnBuilderClickListener l=new BuilderUtils.OnBuilderClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                // The row position travels with the request so showDeleteSuccess can remove the
                // same row.
                mPresenter.delete(position,customer.customer_id,mLoadingView);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {

            }
        };

        // The confirmation text is the delete string resource formatted with the customer's name.
        BuilderUtils.buildCustomerDialog(this,String.format(getResources().getString(R.string.delete),customer.customer_name),l);

    }

    @Override
    public void showDeleteSuccess(int position) {
        mIsRemoved = true;
        mList.remove(position);

        mAdapter.notifyDataSetChanged();
        ToastUtils.makeText("删除成功");
    }

    @Override
    public void refreshComplete(CustomerRes customerRes) {
        // Replaces the whole list with the response. A null response or null data leaves it empty,
        // and the adapter is notified either way.
        mListView.setRefreshing(false);
        if (!mList.isEmpty()) {
            mList.clear();
        }
        if (customerRes != null) {
            List<Customer> companys = customerRes.data;
            if (companys != null) {
                mList.addAll(companys);
            }

        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreComplete(CustomerRes data) {

    }

    @Override
    protected void onDestroy() {
        if (mIsRemoved) {
            // The action string must match the receiver of whichever screen refreshes its data
            // after an unbind.
            sendBroadcast(new Intent("com.lorvalor.audit.refresh"));
        }
        super.onDestroy();
    }

    private void refreshBindlist() {
        // Always requests page 1, so a refresh restarts from the first page.
        mPresenter.doRefresh(1,mLoadingView);
        mLoadingView.showContent();
    }
}
