package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.ReportSpec2Item;

import java.util.List;

/**
 * Receives the list of ReportSpec2Item rows so the screen can show them.
 */
public interface ReportSpec2View {
    void showCustomerReport(List<ReportSpec2Item> items);
}
