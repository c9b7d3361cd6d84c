/*
 * Butter Knife binding for DialogElement: the constructor looks up each annotated view by id
 * inside the given root and assigns it to the matching field. unbind clears those fields and the
 * stored target. The lookups are required ones, so a layout that lacks any of these ids fails at
 * construction. A binding can be unbound only once, and a second call throws.
 */
package com.lorvalor.audit.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerDialog$DialogElement_ViewBinding<T extends CustomerDialog.DialogElement> implements Unbinder {
  protected T target;

  public CustomerDialog$DialogElement_ViewBinding(T target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the field's class, so each id must name a view of that
    // type, while the two dividers are fetched as plain Views.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'mTitleTextView'", TextView.class);
    target.mNegativeView = Utils.findRequiredViewAsType(source, R.id.negative_btn, "field 'mNegativeView'", TextView.class);
    target.mPositiveView = Utils.findRequiredViewAsType(source, R.id.possitive_btn, "field 'mPositiveView'", TextView.class);
    target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'mCenterLayout'", RelativeLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_builder, "field 'mContentView'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mNegativeView = null;
    target.mPositiveView = null;
    target.mCenterLayout = null;
    target.mContentView = null;
    target.mFooterLayout = null;
    target.mDivider = null;
    target.mDivider1 = null;

    // Clearing target makes the check above throw on any later unbind.
    this.target = null;
  }
}
