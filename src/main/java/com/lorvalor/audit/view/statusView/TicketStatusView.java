/*
 * A four-step progress view. It inflates view_ticket into itself, binds its row views with
 * ButterKnife, and in update writes each step's name and title. Only step 0 reads its state, and
 * only state 0 changes anything: it colors the divider and the work label and sets the in-progress
 * text. Every constructor ends in init, so the rows exist before update can run. The fields are
 * package-private so the binding class can assign them.
 */
package com.lorvalor.audit.view.statusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.ServerStatus;
import com.lorvalor.audit.view.iconfont.IconTextView;

import java.util.List;

/**
 * Used when entry 1 has state 1 (and entries 2 and 3 do not). Only step 0 has a divider and a work
 * label; steps 1–3 have name and title rows.
 */
public class TicketStatusView extends StatusView {

    @BindView(R.id.name_0)
    TextView mNameView_0;
    @BindView(R.id.divider_0)
    View mDividerView_0;
    @BindView(R.id.title_0)
    TextView mTitleView_0;
    @BindView(R.id.work_0)
    IconTextView mWorkView_0;

    @BindView(R.id.name_1)
    TextView mNameView_1;
    @BindView(R.id.title_1)
    TextView mTitleView_1;

    @BindView(R.id.name_2)
    TextView mNameView_2;
    @BindView(R.id.title_2)
    TextView mTitleView_2;

    @BindView(R.id.name_3)
    TextView mNameView_3;
    @BindView(R.id.title_3)
    TextView mTitleView_3;

    public TicketStatusView(Context context) {
        this(context, null);
    }

    public TicketStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ticket, this);
        // ButterKnife.bind(this) uses this view as both target and source, so it must run after
        // inflate; before that the required ids would not be found and binding would throw.
        ButterKnife.bind(this);
    }

    @Override
    public void update(List<ServerStatus> list) {
        // Null, or any size other than exactly four, leaves the view unchanged.
        if (list != null && list.size() == 4) {
            ServerStatus serverStatus_0 = list.get(0);
            // Null entries are skipped one by one; the other rows still update.
            if (serverStatus_0 != null) {
                // A null name or title shows as empty text.
                mNameView_0.setText(serverStatus_0.name);
                mTitleView_0.setText(serverStatus_0.title);
                // For any other state the divider and work label are left alone. A view that once
                // showed state 0 keeps those colors and that text through later updates.
                if (serverStatus_0.state == 0) { // 进行中
                    mDividerView_0.setBackgroundColor(getResources().getColor(R.color.in_work));
                    mWorkView_0.setTextColor(getResources().getColor(R.color.pay_t));
                    mWorkView_0.setText(getResources().getString(R.string.jinxingzhong));
                }
            }
            // Step 1 follows the last marked step; its state is not read.
            ServerStatus serverStatus_1 = list.get(1);
            if (serverStatus_1 != null) {
                mNameView_1.setText(serverStatus_1.name);
                mTitleView_1.setText(serverStatus_1.title);
            }
            // Rows 2 and 3 get text only; any state they carry has no effect in this view.
            ServerStatus serverStatus_2 = list.get(2);
            if (serverStatus_2 != null) {
                mNameView_2.setText(serverStatus_2.name);
                mTitleView_2.setText(serverStatus_2.title);
            }
            ServerStatus serverStatus_3 = list.get(3);
            if (serverStatus_3 != null) {
                mNameView_3.setText(serverStatus_3.name);
                mTitleView_3.setText(serverStatus_3.title);
            }
        }
    }
}
