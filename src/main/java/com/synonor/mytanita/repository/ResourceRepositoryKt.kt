/*
 * Holds the placeholder that getString swaps for a Java format specifier.
 */
@file:JvmName("ResourceRepositoryKt")

package com.synonor.mytanita.repository

const val SWIFT_VALUE_FORMAT = "%@"
