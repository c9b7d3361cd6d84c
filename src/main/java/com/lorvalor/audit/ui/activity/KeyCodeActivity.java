/*
 * Binding screen where the user enters a key obtained elsewhere. bind() passes the key and the
 * loading layout to BindPresenter, which answers through bindSuccess() or showErrorMsg(). On
 * success, MainActivity is started and a refresh broadcast is sent.
 */
package com.lorvalor.audit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.ui.presenter.BindPresenter;
import com.lorvalor.audit.ui.view.BinderView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.utils.ToastUtils;
import com.lorvalor.audit.view.loading.LoadContentLayout;

public class KeyCodeActivity extends BaseBackActivity implements BinderView {
    private BindPresenter mPresenter;
    @BindView(R.id.loading)
    LoadContentLayout mLoadView;
    @BindView(R.id.input)
    EditText mInputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_code);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_key_code);

        mPresenter = new BindPresenter(this);
    }

    @OnClick(R.id.bind)
    void bind() {
        // Taps are ignored while a bind request is loading.
        if (!mLoadView.isLoading()) {
            hideKeyboard();
            String key = mInputView.getText().toString();
            mPresenter.bind(key, mLoadView);
        }
    }

    @OnClick(R.id.layout)
    void hide() {
        hideKeyboard();
    }

    @OnClick(R.id.hint)
    void hint() {
        // Shows a fixed explanatory dialog about where to get the key, with a single confirm
        // button.
        BuilderUtils.buildSubmitCustomer(KeyCodeActivity.this, "请联系你的主管会计，从主管会计处获取绑定BOSS查账所需的密钥。", "确定");
    }

    @Override
    public void bindSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // Receivers must register for this exact action string to react to a successful bind.
        Intent intent = new Intent("com.lorvalor.audit.refresh");
        sendBroadcast(intent);
    }

    @Override
    public void showErrorMsg(int msgId) {
        // Zero means no message and is skipped rather than shown as a toast.
        if (msgId != 0) {
            ToastUtils.makeText(msgId);
        }
    }
}
