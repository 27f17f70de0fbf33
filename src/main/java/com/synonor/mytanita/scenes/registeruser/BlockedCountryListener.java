/*
 * Dialog callback that holds the registration activity and calls its onDone, declared by
 * RegisterUserView, when the warning is confirmed.
 */
package com.synonor.mytanita.scenes.registeruser;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * The user goes on with the registration despite the blocked-country warning.
 */
class BlockedCountryListener implements DialogHelper.DialogListener {

    private final RegisterUserActivity activity;

    BlockedCountryListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionConfirmed() {
        activity.onDone();
    }
}
