/*
 * Connects FeedbackActivity's fields and submit() to the inflated layout. The constructor looks up
 * the input and loading views and wires the submit button, and unbind() reverses each of these
 * assignments.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseToolbarActivity_ViewBinding<T> {
    private View submitView;

    public FeedbackActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputView'", EditText.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadLayout'", LoadContentLayout.class);
        // findRequiredView fails when the id is absent, and the quoted text names the member in
        // that error.
        View view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        submitView = view;
        // The debouncing listener drops rapid repeat taps before it forwards to submit().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local so its fields can still be cleared after the superclass
        // unbind has run.
        T target = this.target;
        super.unbind();

        target.mInputView = null;
        target.mLoadLayout = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
