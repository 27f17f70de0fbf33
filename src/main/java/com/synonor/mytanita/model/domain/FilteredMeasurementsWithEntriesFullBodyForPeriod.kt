/*
 * Concrete chart point with mutable dateTime, value and id, plus nullable body-part and device
 * abbreviations.
 */
package com.synonor.mytanita.model.domain

data class FilteredMeasurementsWithEntriesFullBodyForPeriod(
    override var dateTime: Long,
    override var value: Float,
    override var id : Int,
    val bodyPartAbbrv : String?,
    val availableDeviceAbbrv : String?
): BaseMeasurementsWithEntriesForPeriod()
