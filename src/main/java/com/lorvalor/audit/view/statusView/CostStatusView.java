/*
 * Compound status view that inflates the cost layout into itself and fills four name and title
 * pairs from a list of exactly four server status entries. Unlike the check and tax views, it
 * reads no state and applies no colors, so each update only replaces text.
 */
package com.lorvalor.audit.view.statusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.ServerStatus;

import java.util.List;

public class CostStatusView extends StatusView {

    @BindView(R.id.name_0)
    TextView mNameView_0;
    @BindView(R.id.title_0)
    TextView mTitleView_0;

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

    public CostStatusView(Context context) {
        this(context, null);
    }

    public CostStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cost, this);
        // Binding must follow inflation so the name and title fields find the children just added.
        ButterKnife.bind(this);
    }

    @Override
    public void update(List<ServerStatus> list) {
        // A null list or any size other than four leaves the views as they were. A null entry
        // leaves only its own pair untouched: a list whose third entry is null updates steps zero,
        // one and three.
        if (list != null && list.size() == 4) {
            ServerStatus serverStatus_0 = list.get(0);
            if (serverStatus_0 != null) {
                mNameView_0.setText(serverStatus_0.name);
                mTitleView_0.setText(serverStatus_0.title);
            }
            ServerStatus serverStatus_1 = list.get(1);
            if (serverStatus_1 != null) {
                mNameView_1.setText(serverStatus_1.name);
                mTitleView_1.setText(serverStatus_1.title);
            }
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
