/*
 * Generated binding for the toolbar-based activities that routes toolbar clicks to barClick
 * through a debouncing listener. Subclass bindings call this constructor first. Their unbind calls
 * this one to detach the toolbar listener and drop the target.
 */
package com.lorvalor.audit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;

public class BaseToolbarActivity_ViewBinding<T extends BaseToolbarActivity> implements Unbinder {
  /**
   * Subclass bindings must copy this before calling super.unbind, which sets it to null.
   */
  protected T target;

  private View toolbarView;

  @UiThread
  public BaseToolbarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'barClick'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.barClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    toolbarView.setOnClickListener(null);
    toolbarView = null;

    this.target = null;
  }
}
