/*
 * Fetches the signed-in user's profile for a ProfileView. init sends only uid and token from
 * UserManager in a ProfileRequest. It passes the Profile from the response to updateProfile.
 */
package com.lorvalor.audit.ui.presenter;

import com.lorvalor.audit.model.Profile;
import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.net.listener.LoadingSubscriber;
import com.lorvalor.audit.net.request.ProfileRequest;
import com.lorvalor.audit.ui.view.ProfileView;
import com.lorvalor.audit.view.loading.OnLoadListener;

public class ProfilePresenter {
    private ProfileView mProfileView;

    public ProfilePresenter(ProfileView profileView){
        mProfileView = profileView;
    }

    public void init(OnLoadListener l){
        // Without a valid user, init returns without a request, so the view keeps whatever it
        // showed before.
        if(UserManager.getInstance().isValid()){
            String uid = UserManager.getInstance().getUser().uid;
            String token = UserManager.getInstance().getUser().access_token;
            new ProfileRequest()
                    .setRequestParam("uid", uid)
                    .setRequestParam("access_token", token)
                    .setSubscriberListener(new LoadingSubscriber<Profile>(l) {
                        @Override
                        protected void doOnNext(Profile data) {
                            // The Profile is passed on as received, without any check of its
                            // fields.
                            if(mProfileView != null)
                                mProfileView.updateProfile(data);
                        }
                    })
                    .execute();
        }
    }
}
