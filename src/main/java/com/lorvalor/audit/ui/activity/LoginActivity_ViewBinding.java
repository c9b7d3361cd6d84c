/*
 * Binds LoginActivity's phone and password fields and its loading layout, and wires four clickable
 * views to the activity's forget, register, login and hide methods. The constructor looks each
 * view up by id and fails at once if one is missing. Each clicked view is kept in a field so
 * unbind can detach its listener later, and unbind depends on those kept views being set.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseToolbarActivity_ViewBinding<T> {
  private View mForgetView;
  private View mRegisterView;
  private View mLoginView;
  private View mLayoutView;

  /**
   * Each click goes through DebouncingOnClickListener, which ignores further clicks until the main
   * thread has re-enabled it, so a rapid double tap on login calls login once.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mTextView'", EditText.class);
    target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwdView'", EditText.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadLayout'", LoadSpecLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forget, "method 'forget'");
    mForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forget();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'hide'");
    mLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps the target in a local before super.unbind(), so the activity's fields can still be
    // nulled after the base binding has released its own state.
    T target = this.target;
    super.unbind();

    target.mTextView = null;
    target.mPwdView = null;
    target.mLoadLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    mForgetView.setOnClickListener(null);
    mForgetView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
  }
}
