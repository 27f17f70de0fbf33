/*
 * Holds a nullable status string and a nullable result string.
 */
package com.synonor.mytanita.model.responseModels

data class BaseNetworkResponse(
    val status: String?,
    val result: String?
)
