/*
 * Binds the loading layout, search input, search icon, divider and load-more list from the source
 * view to the activity's fields. It also wires clicks on the search view to the activity's search
 * method through a debouncing listener. The search view is also kept in searchClickView so that
 * unbind can remove that listener after setting the fields to null. The parent binding runs first
 * in both the constructor and unbind.
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.audit.R;
import com.lorvalor.audit.view.iconfont.IconTextView;
import com.lorvalor.audit.view.listView.LoadMoreListView;
import com.lorvalor.audit.view.loading.LoadingLayout;

public class ReportSpecActivity_ViewBinding<T extends ReportSpecActivity> extends BaseToolbarActivity_ViewBinding<T> {
    private View searchClickView;

    public ReportSpecActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadView'", LoadingLayout.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputView'", EditText.class);
        // The search view is looked up once as a plain View, so the same instance can be cast for
        // the field and also given the click listener.
        View searchView = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'search'");
        target.mSearchView = Utils.castView(searchView, R.id.search, "field 'mSearchView'", IconTextView.class);
        searchClickView = searchView;
        // The debouncing listener filters out rapid repeat clicks before search runs, on top of
        // search's own loading check.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", LoadMoreListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mLoadView = null;
        target.mInputView = null;
        target.mSearchView = null;
        target.mDividerView = null;
        target.mListView = null;

        // Removing the listener drops the anonymous listener's reference to target, so the view no
        // longer holds on to the activity.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
