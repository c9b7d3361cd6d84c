package com.lorvalor.audit.ui.view;

import com.lorvalor.audit.model.Profile;

/**
 * Receives a loaded Profile so the screen can show it.
 */
public interface ProfileView {
    void updateProfile(Profile profile);
}
