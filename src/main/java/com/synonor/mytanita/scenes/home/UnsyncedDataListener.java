/*
 * Confirming the unsynced-data warning takes the same path as the no-account one:
 * onLogoutWarningConfirmed sets logoutWarned and logout finishes.
 */
package com.synonor.mytanita.scenes.home;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * "Continue" on the unsynced-data warning: the logout goes on.
 */
class UnsyncedDataListener implements DialogHelper.DialogListener {

    private final HomeActivity activity;

    UnsyncedDataListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionConfirmed() {
        activity.getPresenter().onLogoutWarningConfirmed();
    }
}
