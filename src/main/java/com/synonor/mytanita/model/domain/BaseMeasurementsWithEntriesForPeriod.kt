/*
 * Abstract chart point made of a timestamp in seconds, an integer id and a float value.
 */
package com.synonor.mytanita.model.domain

abstract class BaseMeasurementsWithEntriesForPeriod {
    abstract val dateTime: Long
    abstract val id : Int
    abstract val value : Float
}
