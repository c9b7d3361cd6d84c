/*
 * Shares the selected accounting period through a getter and setter.
 */
package com.lorvalor.audit.ui.view;

public interface HomeLinker {
    void setPeriod(String period);
    String getPeriod();
}
