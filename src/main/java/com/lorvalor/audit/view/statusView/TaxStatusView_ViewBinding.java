/*
 * Binds TaxStatusView's fields to views found in its layout, and clears them again on unbind. The
 * constructor looks each id up in source and casts it to TextView or IconTextView where the field
 * needs it; divider fields stay plain View. Rows 0 to 2 have name, divider, title and work views,
 * while row 3 has only name and title. The fields are assigned directly from this class, so they
 * must not be private in TaxStatusView.
 */
package com.lorvalor.audit.view.statusView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconTextView;

/**
 * Fills the fourteen view fields of TaxStatusView from the inflated layout. Every id is required,
 * so a layout missing one throws during binding.
 */
public class TaxStatusView_ViewBinding<T extends TaxStatusView> implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards; unbind checks this to detect a
   * second call.
   */
  protected T target;

  public TaxStatusView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the id is missing or has the
    // wrong type.
    target.mNameView_0 = Utils.findRequiredViewAsType(source, R.id.name_0, "field 'mNameView_0'", TextView.class);
    target.mDividerView_0 = Utils.findRequiredView(source, R.id.divider_0, "field 'mDividerView_0'");
    target.mTitleView_0 = Utils.findRequiredViewAsType(source, R.id.title_0, "field 'mTitleView_0'", TextView.class);
    target.mWorkView_0 = Utils.findRequiredViewAsType(source, R.id.work_0, "field 'mWorkView_0'", IconTextView.class);
    target.mNameView_1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'mNameView_1'", TextView.class);
    target.mDividerView_1 = Utils.findRequiredView(source, R.id.divider_1, "field 'mDividerView_1'");
    target.mTitleView_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'mTitleView_1'", TextView.class);
    target.mWorkView_1 = Utils.findRequiredViewAsType(source, R.id.work_1, "field 'mWorkView_1'", IconTextView.class);
    target.mNameView_2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'mNameView_2'", TextView.class);
    target.mDividerView_2 = Utils.findRequiredView(source, R.id.divider_2, "field 'mDividerView_2'");
    target.mTitleView_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'mTitleView_2'", TextView.class);
    target.mWorkView_2 = Utils.findRequiredViewAsType(source, R.id.work_2, "field 'mWorkView_2'", IconTextView.class);
    target.mNameView_3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'mNameView_3'", TextView.class);
    // A field added to the view needs a line here and a matching line in unbind, or unbind leaves
    // it pointing at the old view.
    target.mTitleView_3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'mTitleView_3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView_0 = null;
    target.mDividerView_0 = null;
    target.mTitleView_0 = null;
    target.mWorkView_0 = null;
    target.mNameView_1 = null;
    target.mDividerView_1 = null;
    target.mTitleView_1 = null;
    target.mWorkView_1 = null;
    target.mNameView_2 = null;
    target.mDividerView_2 = null;
    target.mTitleView_2 = null;
    target.mWorkView_2 = null;
    target.mNameView_3 = null;
    target.mTitleView_3 = null;

    // Dropping the target lets the view be collected even if this binder object is kept.
    this.target = null;
  }
}
