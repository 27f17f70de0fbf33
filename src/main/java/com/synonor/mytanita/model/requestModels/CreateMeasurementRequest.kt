/*
 * Turns a stored measurement into its request form, taking the profile's server id from the caller
 * rather than from the measurement; nested entries go in measurementEntries.
 */
package com.synonor.mytanita.model.requestModels

import com.synonor.mytanita.model.domain.MeasurementWithAllData

data class CreateMeasurementRequest(
    val id:Int = 0,
    val externalId:String = "",
    var datetime: Long = 0L,
    var userProfileId:Int = 0,
    var availableDeviceAbbrv: String? = null,
    var number:Int = 0,
    
    ) {
    /**
     * A body property, so data-class equality and copy skip it; it stays null until assigned after
     * construction.
     */
    var measurementEntries: List<CreateEntryRequest>? = null

    companion object{
        /**
         * number is always sent as 0 by this factory.
         */
        fun fromMeasurement(measurement:MeasurementWithAllData,profileServerId:Int):CreateMeasurementRequest{
            return CreateMeasurementRequest(
                measurement.serverId,
                measurement.identifier,
                measurement.dateTime,
                profileServerId,
                measurement.availableDeviceAbbrv,
                0,
            )
        }
    }
}
