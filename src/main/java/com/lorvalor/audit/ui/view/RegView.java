package com.lorvalor.audit.ui.view;

/**
 * Registration outcome callback: success, or an error string resource id.
 */
public interface RegView {
    void onRegSuccess();
    void onRegError(int msgId);
}
