/*
 * Holds a login reply; Moshi maps the JSON key loggedin onto loggedIn.
 */
package com.synonor.mytanita.model.responseModels

import com.squareup.moshi.Json

data class LoginResponse(
    val status: String,
    val jwt:String?,
    @Json(name = "loggedin") val loggedIn: Boolean?,
    val userId:Int?,
    val error: String?
)
