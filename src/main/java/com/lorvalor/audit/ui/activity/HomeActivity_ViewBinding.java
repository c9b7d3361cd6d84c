/*
 * On construction, binds HomeActivity's tab host field to the framework tabhost id. unbind()
 * clears that field after calling the superclass unbind().
 */
package com.lorvalor.audit.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lorvalor.audit.view.tab.TabFragmentHost;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseToolbarActivity_ViewBinding<T> {
    public HomeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mHost'", TabFragmentHost.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mHost = null;
    }
}
