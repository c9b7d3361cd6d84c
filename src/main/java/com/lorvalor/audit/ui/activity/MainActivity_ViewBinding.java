/*
 * Looks up MainActivity's loading layout, swipe-refresh view and list by id, and fails if any is
 * missing or of the wrong type. On unbind it nulls those fields; no click listeners are bound
 * here, so there are none to remove.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.listView.LoadMoreListView;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.refresh.SwipeRefreshView;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseToolbarActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mLoadingLayout = null;
    target.mRefreshView = null;
    target.mListView = null;
  }
}
