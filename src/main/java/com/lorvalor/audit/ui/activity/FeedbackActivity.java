/*
 * Collects free-text feedback. A bound submit tap passes the input text and the loading layout to
 * FeedbackPresenter, which reports back through feedbackComplete(), and there the screen closes.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.ui.presenter.FeedbackPresenter;
import com.lorvalor.audit.ui.view.FeedbackView;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class FeedbackActivity extends BaseBackActivity implements FeedbackView {
    private FeedbackPresenter mPresenter;
    @BindView(R.id.input)
    EditText mInputView;
    @BindView(R.id.loading)
    LoadContentLayout mLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_feedback);

        mPresenter = new FeedbackPresenter(this);
    }

    @OnClick(R.id.submit)
    void submit() {
        // Taps are ignored while the loading layout reports a request in flight, so the same
        // feedback is not sent twice.
        if (!mLoadLayout.isLoading()) {
            hideKeyboard();
            String con = mInputView.getText().toString();
            mPresenter.feedback(con, mLoadLayout);
        }
    }

    @Override
    public void feedbackComplete() {
        // The screen closes only after the presenter confirms completion.
        finish();
    }
}
