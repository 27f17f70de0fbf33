/*
 * Time ranges a list or chart can be filtered by, each tied to the string resource that shows its
 * name.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R

enum class SortType(@StringRes val label: Int) {
    LAST_10(R.string.action_dashboard_filters_last_ten),
    DAILY(R.string.timeline_daily),
    WEEKLY(R.string.timeline_weekly),
    MONTHLY(R.string.timeline_monthly),
    YEARLY(R.string.action_dashboard_filters_yearly),
    ALL_TIME(R.string.action_dashboard_filters_all)
}
