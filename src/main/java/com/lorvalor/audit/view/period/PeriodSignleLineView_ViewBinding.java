/*
 * Wires PeriodSignleLineView to its inflated layout. The constructor looks up the wheel into the
 * target's field and attaches cancel and submit click handlers through ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat taps. unbind detaches both handlers and
 * clears every reference it set.
 */
package com.lorvalor.audit.view.period;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.wheelView.view.WheelView;

public class PeriodSignleLineView_ViewBinding<T extends PeriodSignleLineView> implements Unbinder {
  protected T target;

  private View cancleView;

  private View submitView;

  /**
   * Utils.findRequiredView throws if an id is absent from source, naming the field or method in
   * the message.
   */
  public PeriodSignleLineView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelView = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
