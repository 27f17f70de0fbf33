package com.synonor.mytanita.model.requestModels

/**
 * The os field defaults to "Android"; callers supply only the major and minor numbers being
 * checked.
 */
data class UpgradeCheckBody(
    val os: String = "Android",
    val major: Int,
    val minor: Int
    )
