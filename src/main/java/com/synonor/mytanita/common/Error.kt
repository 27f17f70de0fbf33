/*
 * UI event whose content, messageResId, reaches at most one handler call.
 */
package com.synonor.mytanita.common

data class Error(private val messageResId: Int): UIEvent<Int>(messageResId)
