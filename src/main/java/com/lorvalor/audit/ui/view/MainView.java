package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.CustomerRes;

/**
 * Receives customer result pages after a refresh or after loading more.
 */
public interface MainView {
    void loadMoreComplete(CustomerRes res);
    void refreshComplete(CustomerRes res);
}
