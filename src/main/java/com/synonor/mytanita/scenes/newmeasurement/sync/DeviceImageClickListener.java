/*
 * Passes a debounced click on to SyncFragment.onPairingClicked(). The binding argument is accepted
 * but never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.newmeasurement.sync;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The device image of the sync page, which starts pairing.
 */
class DeviceImageClickListener extends DebouncingOnClickListener {

    private final SyncFragment target;

    DeviceImageClickListener(SyncFragment_ViewBinding binding, SyncFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onPairingClicked();
    }
}
