/*
 * Mutable pair of a float value and an integer counter, both starting at zero.
 */
package com.synonor.mytanita.model.domain

data class EntryFormatter(var value: Float = 0F, var counter: Int = 0)
