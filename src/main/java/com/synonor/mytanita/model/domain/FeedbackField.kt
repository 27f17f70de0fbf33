/*
 * Lists the feedback form fields, each with a fixed integer id from 0 to 4.
 */
package com.synonor.mytanita.model.domain

enum class FeedbackField(val id: Int) {
    DEVICE(0),
    PRIORITY(1),
    EMAIL(2),
    PHONE(3),
    MESSAGE(4)
}
