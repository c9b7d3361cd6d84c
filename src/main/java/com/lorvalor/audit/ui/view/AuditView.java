/*
 * Callback through which a loaded audit result reaches the screen.
 */
package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.AuditRes;

public interface AuditView {
    void showAudit(AuditRes audit);
}
