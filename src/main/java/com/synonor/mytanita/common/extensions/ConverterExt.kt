/*
 * Finds the last index holding the truncated height, or the index of 170 for non-positive heights.
 */
package com.synonor.mytanita.common.extensions

fun Iterable<Int>.heightIndex(height: Double): Int {
    return indexOfLast {
        if (height > 0.0) {
            it == height.toInt()
        } else {
            it == 170
        }
    }
}
