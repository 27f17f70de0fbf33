/*
 * Offers two ways to compute trend differences, each paired with its display label resource.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R

enum class DifferenceCalculationType(@StringRes val label: Int) {
    FROM_LAST(R.string.trends_from_last),
    FROM_FIRST(R.string.trends_from_first)
}
