/*
 * Outcome of a bind attempt: success, or an error string resource id.
 */
package com.lorvalor.audit.ui.view;

public interface BinderView {
    void bindSuccess();
    void showErrorMsg(int msgId);
}
