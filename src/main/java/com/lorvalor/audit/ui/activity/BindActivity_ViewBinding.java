/*
 * Generated binding for BindActivity that attaches debounced click listeners to the code and
 * password layouts. The code layout calls bindByCode and the password layout calls bindByPwd. Both
 * views are required, and the ButterKnife lookup throws when either is missing from the layout.
 * Unbind releases the toolbar binding first, then detaches and clears both listeners.
 */
package com.lorvalor.audit.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;

public class BindActivity_ViewBinding<T extends BindActivity> extends BaseToolbarActivity_ViewBinding<T> {
  private View codeLayoutView;

  private View pwdLayoutView;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.code_layout, "method 'bindByCode'");
    codeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindByCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_layout, "method 'bindByPwd'");
    pwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindByPwd();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    codeLayoutView.setOnClickListener(null);
    codeLayoutView = null;
    pwdLayoutView.setOnClickListener(null);
    pwdLayoutView = null;
  }
}
