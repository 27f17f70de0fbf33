/*
 * What the sync presenter calls: the scale's image and title when a scale is set, then pairing
 * with the local row id and the scale's id.
 */
package com.synonor.mytanita.scenes.newmeasurement.sync;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The sync page of a new measurement.
 */
public interface SyncView extends MvpView {

    void setDeviceImage(String imageName);

    void showSyncTitle();

    void startPairingActivity(int deviceId, int availableDeviceId);
}
