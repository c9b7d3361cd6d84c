/*
 * Password change callbacks: completion, or an error message resource id.
 */
package com.lorvalor.audit.ui.view;

public interface UpdatePwdView {
    void updateMsgComplete();

    void showErrorMsgId(int id);
}
