package com.synonor.mytanita.model.requestModels

/**
 * The os field defaults to "Android"; callers supply only the release and major numbers being
 * checked.
 */
data class UpgradeCheckBody(
    val os: String = "Android",
    val release: Int,
    val major: Int
    )
