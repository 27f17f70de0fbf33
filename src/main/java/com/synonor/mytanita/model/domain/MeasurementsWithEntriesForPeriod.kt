/*
 * A concrete BaseMeasurementsWithEntriesForPeriod holding one timestamp, a value and an id.
 */
package com.synonor.mytanita.model.domain

data class MeasurementsWithEntriesForPeriod(
    override val dateTime: Long, override val value: Float, override val id: Int
) : BaseMeasurementsWithEntriesForPeriod()
