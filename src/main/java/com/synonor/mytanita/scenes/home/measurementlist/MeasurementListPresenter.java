/*
 * Holds the list state: the selected tab and the last loaded measurements, which openMeasurement
 * and requestDelete index by adapter position. loadMeasurements reads the current profile, loads
 * that profile's measurements and pushes them to the view if one is attached. selectTab stores the
 * new tab and then reloads.
 */
package com.synonor.mytanita.scenes.home.measurementlist;

import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.UserProfile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

public class MeasurementListPresenter extends MvpBasePresenter<MeasurementListView> {

    private ActivityLifecycle dataManager;
    /**
     * Replaced on each load; positions coming from the view refer to this list, so they match only
     * the list that was last shown.
     */
    private List<Measurement> measurements;
    private Tab selectedTab;

    public enum Tab {
        MY_SYNONOR,
        SYNONOR_PRO
    }

    public MeasurementListPresenter(ActivityLifecycle dataManager) {
        this.dataManager = dataManager;
        selectedTab = Tab.MY_SYNONOR;
    }

    public void openMeasurement(int pos) {
        ifViewAttached(view -> {
            view.openDetails(measurements.get(pos));
        });
    }

    public void requestDelete(int pos) {
        ifViewAttached(view -> {
            view.showDeleteConfirmation(measurements.get(pos));
        });
    }

    public Tab getSelectedTab() {
        return selectedTab;
    }

    public boolean isProTab() {
        return selectedTab == Tab.SYNONOR_PRO;
    }

    public void loadMeasurements() {
        UserProfile profile = dataManager.getUserManager().getCurrentProfile();
        if (profile != null) {
            final boolean hasSyncStatus = profile.hasSyncStatus();
            // Loads from the server only when the profile has a sync status and the pro tab is
            // selected; for example, a profile without sync status on the pro tab still loads all
            // measurements.
            final boolean onlyFromServer = hasSyncStatus && selectedTab == Tab.SYNONOR_PRO;
            measurements = dataManager.getMeasurementManager().loadMeasurements(onlyFromServer, profile.getId());
            ifViewAttached(view -> {
                // The tabs are shown only for profiles that have a sync status.
                view.setTabsVisible(hasSyncStatus);
                if (measurements.size() > 0) {
                    view.showList();
                    view.showMeasurements(measurements);
                } else {
                    view.showEmptyState();
                }
            });
        }
    }

    public void deleteMeasurement(final Measurement measurement) {
        if (measurement != null) {
            // Measurements with a positive server id are deleted through the data manager's server
            // path; those with an id of 0 or below are removed locally only.
            if (measurement.getServerId() > 0) {
                dataManager.deleteFromServer(measurement);
            } else {
                dataManager.getMeasurementManager().deleteLocal(measurement);
            }
        }
    }

    public void selectTab(Tab tab) {
        selectedTab = tab;
        loadMeasurements();
    }
}
