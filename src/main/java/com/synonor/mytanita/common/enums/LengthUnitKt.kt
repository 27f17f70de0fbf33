/*
 * Holds the length unit codes. FT_IN contains a space, so stored codes must match it exactly.
 */
@file:JvmName("LengthUnitKt")

package com.synonor.mytanita.common.enums

const val CM = "cm"

const val IN = "in"

const val FT_IN = "ft in"
