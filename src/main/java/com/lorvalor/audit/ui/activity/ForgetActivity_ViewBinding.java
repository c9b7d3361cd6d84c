/*
 * Binds ForgetActivity to its layout. The constructor resolves the loading, countdown, mobile,
 * code and password views into the activity's fields. It routes clicks on the countdown, submit,
 * background and back views, and state changes of the password checkbox, to the matching activity
 * methods. unbind() removes every listener and nulls every field and held view, so nothing here
 * still refers to the activity or its views.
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

public class ForgetActivity_ViewBinding<T extends ForgetActivity> extends BaseToolbarActivity_ViewBinding<T> {
    /**
     * Each view that carries a listener is kept so that unbind() can detach it.
     */
    private View countDownView;
    private View checkPwdView;
    private View submitView;
    private View hideView;
    private View backView;

    public ForgetActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadSpecLayout.class);
        // The countdown view serves both as a field and as a click source, so it is found once and
        // then cast to CountDownView.
        countDownView = Utils.findRequiredView(source, R.id.count_down, "field 'mCountDownView' and method 'countDown'");
        target.mCountDownView = Utils.castView(countDownView, R.id.count_down, "field 'mCountDownView'", CountDownView.class);
        countDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countDown();
            }
        });
        target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", EditText.class);
        target.mMesView = Utils.findRequiredViewAsType(source, R.id.mes, "field 'mMesView'", EditText.class);
        target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwdView'", EditText.class);
        // The check_pwd view must be a CompoundButton, or the cast below fails.
        checkPwdView = Utils.findRequiredView(source, R.id.check_pwd, "method 'pwdCheck'");
        ((CompoundButton) checkPwdView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new checked state is passed straight through, and it decides whether the
                // password is shown or masked.
                target.pwdCheck(isChecked);
            }
        });

        submitView = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });

        // Taps on the root layout go to hide(), which dismisses the keyboard.
        hideView = Utils.findRequiredView(source, R.id.layout, "method 'hide'");
        hideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hide();
            }
        });

        backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so its fields can be cleared afterward.
        T target = this.target;
        super.unbind();

        target.mLoadingLayout = null;
        target.mCountDownView = null;
        target.mMobileView = null;
        target.mMesView = null;
        target.mPwdView = null;

        // Each listener is set to null before its view reference is dropped.
        countDownView.setOnClickListener(null);
        countDownView = null;

        ((CompoundButton) checkPwdView).setOnCheckedChangeListener(null);
        checkPwdView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        hideView.setOnClickListener(null);
        hideView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
