/*
 * Binds the two password fields and the loading layout to the activity. It wires checked changes
 * on check_pwd to pwdCheck and clicks on save to save, and keeps both views so unbind can detach
 * their listeners. check_pwd is cast to CompoundButton, so the layout must put a checkable widget
 * there. unbind runs the parent's unbind, sets the fields to null, then clears both listeners.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> extends BaseToolbarActivity_ViewBinding<T> {
    private View pwdCheckView;
    private View saveView;

    public UpdatePwdActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mOldPwdView = Utils.findRequiredViewAsType(source, R.id.old_pwd_text, "field 'mOldPwdView'", EditText.class);
        target.mNewPwdView = Utils.findRequiredViewAsType(source, R.id.new_pwd_text, "field 'mNewPwdView'", EditText.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadSpecLayout.class);
        View view;
        // The view variable is reused for both event sources, and each one is saved to its own
        // field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.check_pwd, "method 'pwdCheck'");
        pwdCheckView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new checked state is passed straight through, so pwdCheck receives true when
                // the box is checked.
                target.pwdCheck(isChecked);

            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        // The debouncing listener filters out rapid repeat clicks, on top of save's own loading
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mOldPwdView = null;
        target.mNewPwdView = null;
        target.mLoadView = null;

        ((CompoundButton) pwdCheckView).setOnCheckedChangeListener(null);
        pwdCheckView = null;
        // Clearing the listeners drops the anonymous listeners' references to target, so the views
        // no longer hold on to the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
