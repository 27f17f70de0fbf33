/*
 * UI event carrying an error message as text, delivered at most once.
 */
package com.synonor.mytanita.common

data class ErrorString(private val message: String): UIEvent<String>(message)
