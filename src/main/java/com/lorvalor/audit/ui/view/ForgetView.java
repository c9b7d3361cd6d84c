/*
 * Forgotten-password outcome: success, or an error message resource id.
 */
package com.lorvalor.audit.ui.view;

public interface ForgetView {
    void doSuccess();
    void showErrorMsg(int msgId);
}
