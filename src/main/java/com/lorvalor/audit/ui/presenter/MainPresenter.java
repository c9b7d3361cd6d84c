/*
 * Loads the paged list of the user's bound companies for a MainView. doRefresh and doLoadMore send
 * the same BindlistRequest with uid, token and page number. They differ only in which callback
 * gets the CustomerRes: refreshComplete or loadMoreComplete. getMainView exposes the view to
 * subclasses such as BinderManagerPresenter.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.CustomerRes;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.BindlistRequest;
import com.lorvalor.audit.ui.view.MainView;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class MainPresenter {
    private MainView mMainView;

    public MainPresenter(MainView mainView){
        mMainView = mainView;
    }

    /**
     * The caller keeps track of page numbers; this class holds no page state.
     */
    public void doRefresh(int page, OnLoadListener l){
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new BindlistRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("page", page)
                    .setSubscriberListener(new LoadingSubscriber<CustomerRes>(l) {
                        @Override
                        protected void doOnNext(CustomerRes data) {
                            // The view is called directly, so it must still be set when the
                            // response arrives.
                            mMainView.refreshComplete(data);
                        }
                    }).execute();
        }
    }

    /**
     * Sends the same request as doRefresh and only the callback differs, so the caller decides
     * which page comes next.
     */
    public void doLoadMore(int page, OnLoadListener l){
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            System.out.println("uid :" + uid);
            new BindlistRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setRequestParam("page", page)
                    .setSubscriberListener(new LoadingSubscriber<CustomerRes>(l) {
                        @Override
                        protected void doOnNext(CustomerRes data) {
                            mMainView.loadMoreComplete(data);
                        }
                    }).execute();
        }
    }

    /**
     * Gives subclasses access to the private view field; BinderManagerPresenter casts the result
     * to its own view type.
     */
    public MainView getMainView(){
        return mMainView;
    }
}
