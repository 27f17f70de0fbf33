/*
 * Intent extra keys and the needles' maximum rotation in degrees.
 */
@file:JvmName("BodyBalanceActivityKt")

package com.synonor.mytanita.ui.activities

const val ENTRY_BODY_MASS_ID = "entry_body_mass_id"

const val ENTRY_MUSCLE_MASS_ID = "entry_muscle_mass_id"

const val MAX_ANGLE = 135f
