/*
 * Base frame layout for the loading containers. Subclasses supply the show* states and the loading
 * flag, while this class provides the default toast for messages and the log-out path.
 */
package com.lorvalor.audit.view.loading;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvalor.audit.model.UserManager;
import com.lorvalor.audit.ui.activity.MainActivity;
import com.lorvalor.audit.utils.ToastUtils;

public abstract class LoadFrameLayout extends FrameLayout implements OnLoadListener {

    public LoadFrameLayout(Context context) {
        super(context);
    }

    public LoadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(msg);
        }
    }

    @Override
    public void gotoLogin() {

        // Runs only when UserManager reports a valid user, so a second call after clear() does
        // nothing. Otherwise it opens MainActivity, broadcasts the logout action to any receivers,
        // and clears the user last.
        if (!UserManager.getInstance().isValid()) {
            return;
        }

        getContext().startActivity(new Intent(getContext(), MainActivity.class));
        getContext().sendBroadcast(new Intent("com.lorvalor.audit.logout"));
        UserManager.getInstance().clear();
    }

}
