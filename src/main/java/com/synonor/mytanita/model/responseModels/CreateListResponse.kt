/*
 * Pairs an integer status with a nullable list of created items.
 */
package com.synonor.mytanita.model.responseModels

data class CreateListResponse<T>(
    val status: Int,
    val created: List<T>?
)
