/*
 * Runs when the delete dialog is confirmed: a new MeasurementListPresenter on the app's
 * ActivityLifecycle removes the measurement.
 */
package com.synonor.mytanita.scenes.home.measurementlist;

import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.models.Measurement;

/**
 * "Yes" to deleting a measurement: it is deleted as the list's presenter deletes, and the list
 * and the home screen reload.
 */
class DeleteConfirmListener implements DialogHelper.DialogListener {

    private final MeasurementListFragment fragment;
    private final Measurement measurement;

    DeleteConfirmListener(MeasurementListFragment fragment, Measurement measurement) {
        this.fragment = fragment;
        this.measurement = measurement;
    }

    @Override
    public void actionConfirmed() {
        // This fresh presenter is never attached to a view here, so only its deletion work takes
        // effect.
        new MeasurementListPresenter(AppContainer.getActivityLifecycle()).deleteMeasurement(measurement);
        // The reload comes after the delete so the list is read without the measurement.
        fragment.reloadHome();
    }
}
