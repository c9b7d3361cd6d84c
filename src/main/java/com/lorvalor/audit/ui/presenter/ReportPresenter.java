/*
 * Extends CustomerReportPresenter with a mapping from the profit and cash flow tab titles to the
 * type codes that report sends.
 */
package com.lorvalor.audit.ui.presenter;

import android.text.TextUtils;

import com.lorvalor.audit.ui.view.CustomerReportView;

public class ReportPresenter extends CustomerReportPresenter{

    private final static String TITLE_LR = "利润表";
    private final static String TITLE_XJ = "现金流量表";
    private final static String LR = "lr";
    private final static String XJ = "xj";
    public ReportPresenter(CustomerReportView reportView) {
        super(reportView);
    }

    /**
     * Returns "lr" or "xj" on an exact title match, and null for any other title, including null
     * or empty. Because the match is exact, extra spaces also give null.
     */
    public String getTypeByTitle(String title){
        String type = null;
        if(!TextUtils.isEmpty(title)){
            if(title.equals(TITLE_LR))
                type = LR;
            else if(title.equals(TITLE_XJ))
                type = XJ;
        }
        return type;
    }
}
