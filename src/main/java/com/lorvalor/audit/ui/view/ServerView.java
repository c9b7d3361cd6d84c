/*
 * Receives the server status list fetched by ServerPresenter.
 */
package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.ServerStatus;

import java.util.List;

public interface ServerView {
    void updateServerStatus(List<ServerStatus> status);
}
