/*
 * Pairs a profile id with its active flag and nothing else.
 */
package com.synonor.mytanita.model.domain

data class UserProfileSimple(
    val id: Int,
    val active: Boolean
)
