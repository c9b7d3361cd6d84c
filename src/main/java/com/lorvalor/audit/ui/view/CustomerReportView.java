/*
 * Receives the list of customer report rows for display.
 */
package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.ReportCustomer;

import java.util.List;

public interface CustomerReportView {
    void showCustomerReport(List<ReportCustomer> items);
}
