/*
 * Sends a debounced tap on the devices screen's back button to DevicesActivity.onBack.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of the devices screen.
 */
class DevicesBackClickListener extends DebouncingOnClickListener {

    private final DevicesActivity target;

    DevicesBackClickListener(DevicesActivity_ViewBinding binding, DevicesActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBack();
    }
}
