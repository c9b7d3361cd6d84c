/*
 * Looks up the loading layout and the list in the source view and assigns them to the activity's
 * fields, after the parent binding has run its own setup. unbind runs the parent's unbind first,
 * then sets both fields back to null.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadingLayout;

public class ReportActivity_ViewBinding<T extends ReportActivity> extends BaseToolbarActivity_ViewBinding<T> {
    public ReportActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadingLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mLoadView = null;
        target.mListView = null;
    }
}
