/*
 * Declares seven plain event constants that carry no data.
 */
package com.synonor.mytanita.common.enums

enum class MoreFragmentEvent {
    APP_TOUR,
    FEEDBACK,
    WEBSHOP,
    FAQ,
    TERMS_AND_CONDITIONS,
    SYNONOR_WEBSITE,
    GO_TO_BROWSER
}
