/*
 * Confirming the logout prompt calls HomeActivity.forceLogout, the step after the showLogoutPrompt
 * of HomeView.onLogoutClicked.
 */
package com.synonor.mytanita.scenes.home;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * "Yes" to the logout prompt: the logout starts.
 */
class LogoutPromptListener implements DialogHelper.DialogListener {

    private final HomeActivity activity;

    LogoutPromptListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionConfirmed() {
        activity.forceLogout();
    }
}
