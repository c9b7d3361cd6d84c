/*
 * Binds CostStatusView's four name and four title text views to the layout ids and clears them on
 * unbind. Every lookup is required and cast to TextView, so a missing id or a view of another type
 * fails during construction.
 */
package com.lorvalor.audit.view.statusView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;

public class CostStatusView_ViewBinding<T extends CostStatusView> implements Unbinder {
  protected T target;

  /**
   * The bound fields are written directly on target, so they must stay visible within this
   * package.
   */
  public CostStatusView_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameView_0 = Utils.findRequiredViewAsType(source, R.id.name_0, "field 'mNameView_0'", TextView.class);
    target.mTitleView_0 = Utils.findRequiredViewAsType(source, R.id.title_0, "field 'mTitleView_0'", TextView.class);
    target.mNameView_1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'mNameView_1'", TextView.class);
    target.mTitleView_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'mTitleView_1'", TextView.class);
    target.mNameView_2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'mNameView_2'", TextView.class);
    target.mTitleView_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'mTitleView_2'", TextView.class);
    target.mNameView_3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'mNameView_3'", TextView.class);
    target.mTitleView_3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'mTitleView_3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView_0 = null;
    target.mTitleView_0 = null;
    target.mNameView_1 = null;
    target.mTitleView_1 = null;
    target.mNameView_2 = null;
    target.mTitleView_2 = null;
    target.mNameView_3 = null;
    target.mTitleView_3 = null;

    this.target = null;
  }
}
