/*
 * Binds TicketStatusView's fields from its layout and nulls them in unbind. Each required lookup
 * casts to TextView or IconTextView, and the divider stays a plain View. Only row 0 has divider
 * and work views, which matches the fields that update colors.
 */
package com.lorvalor.audit.view.statusView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconTextView;

/**
 * Fills the ten view fields of TicketStatusView from the inflated layout. Every id is required,
 * so a layout missing one throws during binding.
 */
public class TicketStatusView_ViewBinding<T extends TicketStatusView> implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  public TicketStatusView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the failure message for a missing or mistyped
    // view.
    target.mNameView_0 = Utils.findRequiredViewAsType(source, R.id.name_0, "field 'mNameView_0'", TextView.class);
    target.mTitleView_0 = Utils.findRequiredViewAsType(source, R.id.title_0, "field 'mTitleView_0'", TextView.class);
    target.mWorkView_0 = Utils.findRequiredViewAsType(source, R.id.work_0, "field 'mWorkView_0'", IconTextView.class);
    target.mDividerView_0 = Utils.findRequiredView(source, R.id.divider_0, "field 'mDividerView_0'");
    target.mNameView_1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'mNameView_1'", TextView.class);
    target.mTitleView_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'mTitleView_1'", TextView.class);
    target.mNameView_2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'mNameView_2'", TextView.class);
    target.mTitleView_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'mTitleView_2'", TextView.class);
    target.mNameView_3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'mNameView_3'", TextView.class);
    // A field added to TicketStatusView needs a line here and a matching line in unbind.
    target.mTitleView_3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'mTitleView_3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView_0 = null;
    target.mTitleView_0 = null;
    target.mWorkView_0 = null;
    target.mDividerView_0 = null;
    target.mNameView_1 = null;
    target.mTitleView_1 = null;
    target.mNameView_2 = null;
    target.mTitleView_2 = null;
    target.mNameView_3 = null;
    target.mTitleView_3 = null;

    // Clearing the reference releases the view from this binder.
    this.target = null;
  }
}
