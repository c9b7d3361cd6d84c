/*
 * Adds unbinding of a company to the bound-company list logic it inherits from MainPresenter.
 * delete sends uid, token and company id in a DelBindRequest. When the response arrives, it tells
 * the view which list position was removed.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.Empty;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.DelBindRequest;
import com.lorvalor.audit.ui.view.BinderManagerView;
import com.lorvalor.audit.ui.view.MainView;
import com.lorvalor.audit.view.loading.OnLoadListener;

import java.util.List;

public class BinderManagerPresenter extends MainPresenter{

    public BinderManagerPresenter(MainView mainView) {
        super(mainView);
    }

    /**
     * position is final so the anonymous subscriber can capture it. It is passed back unchanged,
     * so it must still point at the same row when the response arrives.
     */
    public void delete(final int position, String cid, OnLoadListener l){
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new DelBindRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("company_id", cid)
                    .setSubscriberListener(new LoadingSubscriber<List<Empty>>(l) {
                        @Override
                        protected void doOnNext(List<Empty> data) {
                            // The superclass stores the view as a MainView. This cast requires
                            // that the constructor was given a BinderManagerView, otherwise it
                            // throws ClassCastException.
                            BinderManagerView bindView = (BinderManagerView) getMainView();
                            if(bindView != null)
                                bindView.showDeleteSuccess(position);
                        }
                    }).execute();
        }
    }
}
