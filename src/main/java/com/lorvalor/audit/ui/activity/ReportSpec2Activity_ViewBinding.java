/*
 * Assigns the loading layout, the list and the end and begin header text views from the source
 * view to the activity's fields, after the parent binding has run. Every lookup is required, so
 * the layout must contain all four ids. unbind runs the parent's unbind and then sets all four
 * fields to null.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.loading.LoadingLayout;

public class ReportSpec2Activity_ViewBinding<T extends ReportSpec2Activity> extends BaseToolbarActivity_ViewBinding<T> {
    public ReportSpec2Activity_ViewBinding(T target, View source) {
        super(target, source);

        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadingLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.mEndView = Utils.findRequiredViewAsType(source, R.id.end, "field 'mEndView'", TextView.class);
        target.mBeginView = Utils.findRequiredViewAsType(source, R.id.begin, "field 'mBeginView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mLoadView = null;
        target.mListView = null;
        target.mEndView = null;
        target.mBeginView = null;
    }
}
