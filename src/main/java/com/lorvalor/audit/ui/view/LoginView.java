package com.lorvalor.audit.ui.view;

/**
 * Login outcome callback: success, or an error message resource id.
 */
public interface LoginView {
    void loginSuccess();
    void showErrorMsg(int msgId);
}
