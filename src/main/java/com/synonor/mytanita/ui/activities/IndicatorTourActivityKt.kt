/*
 * Holds the intent extra key for the tour's starting indicator.
 */
@file:JvmName("IndicatorTourActivityKt")

package com.synonor.mytanita.ui.activities

const val INDICATOR = "indicator"
