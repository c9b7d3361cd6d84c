/*
 * Wires KeyCodeActivity to its layout. The constructor fills the loading and input fields and
 * sends debounced clicks on the bind button, the background layout and the hint view to bind(),
 * hide() and hint(). unbind() clears both fields, detaches all three listeners and drops the held
 * views.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class KeyCodeActivity_ViewBinding<T extends KeyCodeActivity> extends BaseToolbarActivity_ViewBinding<T> {
    /**
     * These views are kept only so that unbind() can remove the click listeners they were given.
     */
    private View bindView;
    private View hideView;
    private View hintView;

    public KeyCodeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Required lookups fail when a view id is missing from the layout or has the wrong type,
        // and the quoted text names the member in that error.
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadContentLayout.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputView'", EditText.class);
        bindView = Utils.findRequiredView(source, R.id.bind, "method 'bind'");
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bind();
            }
        });
        hideView = Utils.findRequiredView(source, R.id.layout, "method 'hide'");
        hideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hide();
            }
        });

        hintView = Utils.findRequiredView(source, R.id.hint, "method 'hint'");
        hintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hint();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so its fields can still be nulled afterward.
        T target = this.target;
        super.unbind();

        target.mLoadView = null;
        target.mInputView = null;

        bindView.setOnClickListener(null);
        bindView = null;

        hideView.setOnClickListener(null);
        hideView = null;

        hintView.setOnClickListener(null);
        hintView = null;
    }
}
