/*
 * Exposes the currently selected accounting period to whoever holds it.
 */
package com.lorvalor.audit.ui.view;

public interface HomeView {
    String getPeriod();
}
