/*
 * Lets the user change their password using two input fields, a checkbox that shows both fields as
 * plain text or hides them, and a save action. Save hands both strings to UpdatePwdPresenter
 * together with a LoadSpecLayout. Errors come back either as text through the loading layout's
 * message listener or as a string resource id through showErrorMsgId, and both paths end in the
 * dialog shown by handleMsg. On success, updateMsgComplete shows a toast and closes the screen.
 */
package com.lorvalor.audit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorvalor.audit.R;
import com.lorvalor.audit.ui.presenter.UpdatePwdPresenter;
import com.lorvalor.audit.ui.view.UpdatePwdView;
import com.lorvalor.audit.utils.BuilderUtils;
import com.lorvalor.audit.utils.ToastUtils;
import com.lorvalor.audit.view.loading.LoadSpecLayout;

public class UpdatePwdActivity extends BaseBackActivity implements UpdatePwdView{

    private UpdatePwdPresenter mPresenter;

    @BindView(R.id.old_pwd_text)
    EditText mOldPwdView;
    @BindView(R.id.new_pwd_text)
    EditText mNewPwdView;
    @BindView(R.id.loading)
    LoadSpecLayout mLoadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        setCenterTitle(R.string.activity_update_pwd);
        mPresenter = new UpdatePwdPresenter(this);

        mLoadView.setOnHandleMsgListener(new LoadSpecLayout.OnHandleMsgListener() {
            @Override
            public void onHandleErrorMsg(String msg) {
                handleMsg(msg);
            }
        });
    }

    private void handleMsg(String msg) {
        // A null or empty message shows no dialog.
        if (!TextUtils.isEmpty(msg)){
            BuilderUtils.buildSubmitCustomer(this, msg, "确定");
        }
    }

    @OnCheckedChanged(R.id.check_pwd)
    void pwdCheck(boolean check){
        if(check){
            // Both fields always switch together: checked shows the text as plain characters,
            // unchecked masks it.
            mOldPwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            mNewPwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else{
            mOldPwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mNewPwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.save)
    void save(){
        // While the layout reports loading, save does nothing, so repeated taps do not send a
        // second update.
        if(!mLoadView.isLoading()){
            hideKeyboard();
            // Both strings are passed exactly as typed, with no trimming or checks here.
            String oldPwd = mOldPwdView.getText().toString();
            String newPwd = mNewPwdView.getText().toString();
            mPresenter.updatePwd(oldPwd, newPwd, mLoadView);
        }
    }

    @Override
    public void showErrorMsgId(int error) {
        // Zero means no error, so no resource lookup is made for it.
        if(error != 0){
            handleMsg(getResources().getString(error));
        }
    }

    @Override
    public void updateMsgComplete() {
        ToastUtils.makeText("修改成功");
        finish();
    }
}
