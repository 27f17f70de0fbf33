/*
 * Holds the codes that ActivityLevel.byIdentifier matches stored values against.
 */
@file:JvmName("ActivityLevelKt")

package com.synonor.mytanita.common.enums

internal const val LEVEL_LOW = "1"

internal const val LEVEL_MEDIUM = "2"

internal const val LEVEL_HIGH = "3"

internal const val LEVEL_ATHLETE = "4"
