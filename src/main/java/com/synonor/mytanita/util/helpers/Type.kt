/*
 * Band labels. Init sets LOW, HIGH and VERY_HIGH, never MEDIUM.
 */
package com.synonor.mytanita.util.helpers

enum class Type {
    LOW, MEDIUM, HIGH, VERY_HIGH
}
