package com.lorvalor.audit.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;

/**
 * Adds click bindings for the two bind options on top of the toolbar binding.
 */
public class BindActivity_ViewBinding<T extends BindActivity> extends BaseToolbarActivity_ViewBinding<T> {
  private View view2131558511;

  private View view2131558514;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the view is absent, so activity_bind must contain both
    // code_layout and pwd_layout.
    view = Utils.findRequiredView(source, R.id.code_layout, "method 'bindByCode'");
    view2131558511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindByCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_layout, "method 'bindByPwd'");
    view2131558514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindByPwd();
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields need clearing here, so super runs first and the listeners are removed after
    // it.
    super.unbind();

    view2131558511.setOnClickListener(null);
    view2131558511 = null;
    view2131558514.setOnClickListener(null);
    view2131558514 = null;
  }
}
