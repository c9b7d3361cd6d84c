/*
 * Connects ProfileActivity's loading layout and mobile text to views found by id, and routes
 * clicks on the password, feedback and bind rows to updatePwd, feedback and bind. A missing view
 * or a wrong type fails in the constructor. Each clickable row is kept in a field so unbind can
 * remove its listener and clear the reference.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends BaseToolbarActivity_ViewBinding<T> {
  private View mUpdatePwdView;
  private View mFeedbackView;
  private View mBindView;

  public ProfileActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadContentLayout.class);
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pwd_layout, "method 'updatePwd'");
    mUpdatePwdView = view;
    // Debounced, so a quick second tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'feedback'");
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_layout, "method 'bind'");
    mBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bind();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the activity's fields can be nulled after the base binding is
    // released.
    T target = this.target;
    super.unbind();

    target.mLoadView = null;
    target.mMobileView = null;

    // Listeners are removed as well as the references, because each anonymous listener holds the
    // activity.
    mUpdatePwdView.setOnClickListener(null);
    mUpdatePwdView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mBindView.setOnClickListener(null);
    mBindView = null;
  }
}
