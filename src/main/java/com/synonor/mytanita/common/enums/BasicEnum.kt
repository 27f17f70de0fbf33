/*
 * Declares unit-system checks and a string identifier that each implementing enum must supply.
 */
package com.synonor.mytanita.common.enums

interface BasicEnum {
    fun isMetric(): Boolean
    fun isSecondaryImperial(): Boolean
    fun isImperial(): Boolean
    fun getIdentifier(): String
}
