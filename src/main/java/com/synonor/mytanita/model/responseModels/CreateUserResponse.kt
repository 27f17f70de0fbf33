/*
 * Holds status, id and userProfileId as private values, so other classes cannot read them
 * directly.
 */
package com.synonor.mytanita.model.responseModels

data class CreateUserResponse (
    private val status: Int,
    private val id: Int,
    private val userProfileId: Int
)
