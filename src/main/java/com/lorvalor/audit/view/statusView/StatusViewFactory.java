/*
 * Picks the status view for a four-entry list by the highest index from 1 to 3 whose state is 1,
 * or the cost view when none is; a null list or any other size gives null. For example, states 0,
 * 1, 1, 0 yield a CheckStatusView.
 */
package com.lorvalor.audit.view.statusView;

import android.content.Context;

import com.lorvalor.audit.model.ServerStatus;

import java.util.List;

public class StatusViewFactory {

    private StatusViewFactory(){}

    public static StatusView getStatusView(Context context, List<ServerStatus> serverStatus){
        if (serverStatus == null || serverStatus.size() != 4){
            return null;
        }
        if (serverStatus.get(3).state == 1){ // 税务
            return new TaxStatusView(context);
        }
        if (serverStatus.get(2).state == 1){ // 查账
            return new CheckStatusView(context);
        }
        if (serverStatus.get(1).state == 1){ // 去票
            return new TicketStatusView(context);
        }
        return new CostStatusView(context); // 默认是费用
    }

}
