/*
 * Changes the logged-in user's password after local length checks, and reports either a rejection
 * or success to the UpdatePwdView. Both passwords are checked first. An UpdatePwdRequest then
 * carries the user's uid and token plus MD5 digests of the old and new passwords, and the view is
 * told once the response arrives.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.R;
import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.UpdatePwdRequest;
import com.lorvalor.audit.ui.view.UpdatePwdView;
import com.lorvalor.audit.utils.PwdUtils;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class UpdatePwdPresenter {
    private UpdatePwdView mUpdatePwdView;

    public UpdatePwdPresenter(UpdatePwdView updatePwdView) {
        mUpdatePwdView = updatePwdView;
    }

    public void updatePwd(String old, String newPwd, OnLoadListener l) {
        // Both passwords must be non-empty and at least six characters long; otherwise the view
        // shows invalid_pwd and nothing is sent.
        if (!PwdUtils.verify(old, 6) || !PwdUtils.verify(newPwd, 6)) {
            if (mUpdatePwdView != null) mUpdatePwdView.showErrorMsgId(R.string.invalid_pwd);
            return;
        }

        if (UserManager.getInstance().isValid()) {
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            // The request carries only the digests of the passwords, not the plain text.
            new UpdatePwdRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("opwd", PwdUtils.md5(old))
                    .setRequestParam("npwd", PwdUtils.md5(newPwd))
                    .setSubscriberListener(new LoadingSubscriber<List<Empty>>(l) {
                        @Override
                        protected void doOnNext(List<Empty> data) {
                            if (mUpdatePwdView != null) mUpdatePwdView.updateMsgComplete();
                        }
                    })
                    .execute();
        }
    }


}
