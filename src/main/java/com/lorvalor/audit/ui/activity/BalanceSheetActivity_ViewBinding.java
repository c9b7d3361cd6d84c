/*
 * Binds the tab host and loading layout into a BalanceSheetActivity after the base toolbar
 * binding. Unbind releases the base binding first, then clears both fields.
 */
package com.lorvalor.audit.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadingLayout;
import com.lorvalor.audit.view.tab.TabFragmentHost;

public class BalanceSheetActivity_ViewBinding<T extends BalanceSheetActivity> extends BaseToolbarActivity_ViewBinding<T> {
  @UiThread
  public BalanceSheetActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mHost'", TabFragmentHost.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied because the base unbind sets this.target to null.
    T target = this.target;

    super.unbind();

    target.mHost = null;
    target.mLoadView = null;
  }
}
