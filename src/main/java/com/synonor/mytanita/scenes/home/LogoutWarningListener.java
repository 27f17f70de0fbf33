/*
 * Confirming the no-account warning calls onLogoutWarningConfirmed, which sets logoutWarned so the
 * repeated logout skips both warnings and completes.
 */
package com.synonor.mytanita.scenes.home;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * "Continue" on the warning that the data on this device goes: the logout goes on.
 */
class LogoutWarningListener implements DialogHelper.DialogListener {

    private final HomeActivity activity;

    LogoutWarningListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionConfirmed() {
        activity.getPresenter().onLogoutWarningConfirmed();
    }
}
