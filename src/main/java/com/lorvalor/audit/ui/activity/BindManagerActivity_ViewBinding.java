/*
 * Binds the loading layout and the refreshable list into a BindManagerActivity after the base
 * toolbar binding. Both views are required by id. Unbind releases the base binding first, using a
 * saved copy of the target, then clears both fields.
 */
package com.lorvalor.audit.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadContentLayout;
import com.lorvalor.audit.view.swipeMenu.SuperSwipeRefreshLayout;

public class BindManagerActivity_ViewBinding<T extends BindManagerActivity> extends BaseToolbarActivity_ViewBinding<T> {
  @UiThread
  public BindManagerActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", LoadContentLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mLoadingView = null;
    target.mListView = null;
  }
}
