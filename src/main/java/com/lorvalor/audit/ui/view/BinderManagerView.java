/*
 * Customer list view that also reports a successful deletion by list position.
 */
package com.lorvalor.audit.ui.view;

public interface BinderManagerView extends MainView{
    void showDeleteSuccess(int pos);
}
