package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.ReportSpec;

/**
 * Receives a loaded ReportSpec so the screen can show it.
 */
public interface ReportSpecView {
    void showSpecReport(ReportSpec report);
}
