/*
 * Contract for a period picker that can be shown and given its first and last selectable periods.
 */
package com.lorvalor.audit.view.period;

public interface PeriodView {

    void showPeriodView();

    void setFirstPeriod(String period);

    void setLastPeriod(String period);

}
