/*
 * UI event carrying a show flag, delivered to its handler at most once.
 */
package com.synonor.mytanita.common

data class Loading(private val show: Boolean) : UIEvent<Boolean>(show)
