/*
 * Room row for one measured indicator value, linked to a measurement through measurementId, with
 * sync flags for a server and for Google Fit. Body-part rows are not stored in this table; they
 * are attached in memory after loading. The matching StaticIndicator is looked up on first read.
 */
package com.synonor.mytanita.model.persistance

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.synonor.mytanita.common.enums.StaticIndicator

@Parcelize
@Entity(indices = [Index(value = ["id"], unique = true)])
data class MeasurementEntryDB constructor(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var value: Float = 0f,
        var syncedGoogleFit: Boolean = false,
        var measurementId: Int = 0,
        var indicatorId: Int = 0,
        var indicatorAbbrv: String = "",
        override var identifier: String = "",
        override var serverId: Int = 0,
        override var syncedToServer: Boolean = true,
        override val deleted: Boolean = false,
) : BaseDbModel(), Parcelable {

    /**
     * Not a Room column, so it stays null until setMeasurementsBodyParts attaches rows loaded
     * separately.
     */
    @Ignore
    var bodyParts: List<MeasurementEntryBodyPartDB>? = null

    fun setMeasurementsBodyParts(measurementsBodyParts: List<MeasurementEntryBodyPartDB>) {
        bodyParts = measurementsBodyParts
    }

    // Resolved lazily from the abbreviation / id on first access
    @Ignore
    @IgnoredOnParcel
    var indicator: StaticIndicator? = null
        get() {
            // A failed lookup leaves field null, so the lookup runs again on every later read.
            if (field == null) {
                // Runs first so that a known abbreviation overrides the stored indicatorId, which
                // means reading indicator can change indicatorId.
                resolveIndicatorId()
                field = StaticIndicator.getIndicatorById(indicatorId)
            }
            return field
        }


    fun resolveIndicatorId() {
        val staticIndicatorByAbbv = StaticIndicator.getIndicatorByAbbrv(indicatorAbbrv)
        // An unknown abbreviation leaves indicatorId as it was.
        if (staticIndicatorByAbbv != null) {
            indicatorId = staticIndicatorByAbbv.id
        }
    }
}
