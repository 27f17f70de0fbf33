/*
 * Sends a back-button tap to DeviceSelectActivity.onBack; DebouncingOnClickListener drops further
 * taps until the main thread has handled the first.
 */
package com.synonor.mytanita.scenes.deviceselect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of the device selection.
 */
class BackClickListener extends DebouncingOnClickListener {

    private final DeviceSelectActivity target;

    BackClickListener(DeviceSelectActivity_ViewBinding binding, DeviceSelectActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBack();
    }
}
