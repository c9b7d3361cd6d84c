/*
 * Binds RegActivity's countdown view, phone, code and password fields and loading layout, and
 * routes its controls to the activity. The countdown, register, background layout and back views
 * get click listeners, and the password checkbox reports its checked state. Every lookup is
 * required, so a missing view or a wrong type fails inside the constructor. Each view that gets a
 * listener is kept in a field, and unbind removes those listeners and clears both these fields and
 * the activity's.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.countDown.CountDownView;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class RegActivity_ViewBinding<T extends RegActivity> extends BaseToolbarActivity_ViewBinding<T> {
  private View mCountDownView;
  private View mCheckPwdView;
  private View mRegView;
  private View mLayoutView;
  private View mBackView;

  public RegActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The countdown view is both a field and a click target, so it is found once, cast for the
    // field, and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'mCountDownView' and method 'countDown'");
    target.mCountDownView = Utils.castView(view, R.id.count_down, "field 'mCountDownView'", CountDownView.class);
    mCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.countDown();
      }
    });
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneTextView'", EditText.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadSpecLayout.class);
    target.mWordView = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWordView'", EditText.class);
    target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwdView'", EditText.class);
    // The checkbox reports state changes rather than clicks, so it gets a checked-change listener
    // that passes isChecked straight to pwdCheck without debouncing. The view must be a
    // CompoundButton or the cast fails.
    view = Utils.findRequiredView(source, R.id.check_pwd, "method 'pwdCheck'");
    mCheckPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.pwdCheck(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg, "method 'reg'");
    mRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reg();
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
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is taken before super.unbind() so its fields can still be nulled after the base
    // binding lets go.
    super.unbind();

    target.mCountDownView = null;
    target.mPhoneTextView = null;
    target.mLoadingLayout = null;
    target.mWordView = null;
    target.mPwdView = null;

    // The checkbox is cast again to clear its checked-change listener, matching how it was set;
    // the other views drop their click listeners.
    mCountDownView.setOnClickListener(null);
    mCountDownView = null;
    ((CompoundButton) mCheckPwdView).setOnCheckedChangeListener(null);
    mCheckPwdView = null;
    mRegView.setOnClickListener(null);
    mRegView = null;
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
