/*
 * Lists the pages of an app tour, each tying a drawable icon to a title string and a description
 * string through Android resource IDs from R.
 */
package com.synonor.mytanita.common.enums;

import com.synonor.mytanita.R;

public enum AppTourItem {

    /**
     * values() and ordinal() follow this declaration order, NEW_MEASUREMENT at 0 through PAIR_SYNC
     * at 6.
     */
    NEW_MEASUREMENT(R.drawable.ic_app_tour_new_measurement, R.string.app_tour_make_new_measurement,
            R.string.app_tour_make_new_measurement_description),
    DASHBOARD(R.drawable.ic_app_tour_dashboard, R.string.app_tour_dashboard,
            R.string.app_tour_dashboard_description),
    MEASUREMENTS(R.drawable.ic_app_tour_measurements, R.string.app_tour_measurements,
            R.string.app_tour_measurements_description),
    PROFILE(R.drawable.ic_app_tour_profile_target, R.string.app_tour_profile_target,
            R.string.app_tour_profile_target_description),
    RESULT_ALERT(R.drawable.ic_app_tour_result_alert, R.string.app_tour_result_alert,
            R.string.app_tour_result_alert_description),
    RESULT_SWIPE(R.drawable.ic_app_tour_result_swipe, R.string.app_tour_results_swipe,
            R.string.app_tour_results_swipe_description),
    PAIR_SYNC(R.drawable.ic_app_tour_pair_sync, R.string.app_tour_pair_sync,
            R.string.app_tour_pair_sync_description);

    private int iconId;
    private int titleId;
    private int descriptionId;

    /**
     * Arguments are icon, title and description in that order; swapping the two string IDs would
     * still compile but put text in the wrong slot.
     */
    AppTourItem(int icon, int title, int description) {
        this.iconId = icon;
        this.titleId = title;
        this.descriptionId = description;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

}
