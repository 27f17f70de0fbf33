package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One indicator; id and abbrv are those of StaticIndicator, with its metric and imperial unit.
 */
@Entity
data class IndicatorDB(
    @PrimaryKey
    val id: Int,
    val abbrv: String,
    val unitMetric: String,
    val unitImperial: String
)
