/*
 * Holds a status, a timestamp defaulting to zero, and nullable created, updated and deleted lists.
 */
package com.synonor.mytanita.model.responseModels

data class BaseGetResponse<T> (
    val status: String,
    val timestamp : Long = 0L,
    val created: List<T>?,
    val updated: List<T>?,
    val  deleted: List<T>?)
